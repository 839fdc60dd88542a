/*
 * Lists font files from the app's assets, each shown as a label drawn in its own typeface. The
 * adapter callbacks delegate to createFontHolder, which inflates the row, and to bindFontHolder,
 * which applies the font for that position.
 */
package com.daltevo.phototext.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltevo.phototext.R;

public class FontAdapter extends RecyclerView.Adapter {
    /**
     * Paths relative to the assets folder, one per row, in display order; the array length is the
     * item count.
     */
    String[] fontPaths;
    Context context;
    int fontSize, maxLength;

    public FontAdapter(Context context, String[] fontPaths, int fontSize, int maxLength){
        this.fontPaths = fontPaths;
        this.context = context;
        this.fontSize = fontSize;
        this.maxLength = maxLength;
    }

    @Override
    public int getItemCount() {
        return fontPaths.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createFontHolder(group, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
         // The cast holds because onCreateViewHolder only ever returns a FontHolder.
         bindFontHolder((FontHolder)viewHolder, position);
    }

    public class FontHolder extends RecyclerView.ViewHolder{
        TextView fontLabel;
        public FontHolder(View itemView) {
            super(itemView);
            fontLabel = itemView.findViewById(R.id.fontstyle);
        }
    }
    public void bindFontHolder(FontHolder holder, int position){
        // A new Typeface is built from the asset on every bind, and createFromAsset throws a
        // RuntimeException if the path names no asset.
        holder.fontLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
    }

    public FontHolder createFontHolder(ViewGroup group, int i){
        View view = LayoutInflater.from(context).inflate(R.layout.fonstylelayout, group, false);
        return new FontHolder(view);
    }

}
