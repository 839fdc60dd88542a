/*
 * Fills a RecyclerView with square thumbnails of drawable resource ids. The adapter callbacks hand
 * off to createBackgroundHolder, which inflates and sizes a cell, and to bindBackgroundHolder,
 * which loads the id at that position through Glide.
 */
package com.daltevo.phototext.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltevo.phototext.R;

public class BackgroundAdapter extends RecyclerView.Adapter {


    /**
     * Drawable resource ids in display order; the array length is the item count, and position
     * indexes the array directly.
     */
    private int[] backgroundIds;
    private Context context;

    public BackgroundAdapter(Context context, int[] backgrounds){
        this.backgroundIds = backgrounds;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return backgroundIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createBackgroundHolder(group, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BackgroundHolder.
        bindBackgroundHolder((BackgroundHolder) viewHolder, position);
    }

    class BackgroundHolder extends RecyclerView.ViewHolder {
        ImageView backgroundImage;
        BackgroundHolder(View view){
            super(view);
            backgroundImage = view.findViewById(R.id.img);
        }
    }

    public void bindBackgroundHolder(BackgroundHolder holder ,int position){
        // The id is boxed so Glide takes it as a resource, and ic_launcher is used for both fallback
        // images.
        Glide.with(context)
                .load(Integer.valueOf(backgroundIds[position]))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.backgroundImage);
    }
    public BackgroundHolder createBackgroundHolder(ViewGroup group, int i){
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.bg_img_layout, group, false);
        // Both sides are a fifth of the screen width, whatever the layout file says, so a 1080 px
        // wide screen gives 216 px square cells.
        view.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels/5;
        view.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels/5;
        return new BackgroundHolder(view);
    }
}
