/*
 * Shows colour choices as round buttons in a RecyclerView. Binding sizes each button from the
 * screen height. Position 0 gets the colour-picker icon, and every later position gets a white
 * swatch tinted with the colour string parsed at that index. Creation and binding are delegated to
 * createColorHolder and bindColorHolder.
 */
package com.daltevo.phototext.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.daltevo.phototext.R;

public class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Colour strings in a form that Color.parseColor accepts, such as "#RRGGBB"; only indexes from
     * 1 upward are parsed, since index 0 is drawn as the picker.
     */
    String[] colors;
    Context context;
    int screenHeight, screenWidth;


    public ColorAdapter(Context context, String[] colors, int screenHeight, int screenWidth) {
        this.colors = colors;
        this.context = context;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }


    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createColorHolder(group, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ColorHolder.
        bindColorHolder((ColorHolder) viewHolder, position);
    }


    public class ColorHolder extends RecyclerView.ViewHolder {
        Button colorButton;

        public ColorHolder(View itemView) {
            super(itemView);
            colorButton = itemView.findViewById(R.id.circleImg);
        }
    }

    public void bindColorHolder(ColorHolder holder, int position) {
        // Width and height are both a twelfth of the screen height, so a 1920 px screen gives a
        // square 160 px button.
        holder.colorButton.getLayoutParams().width = this.screenHeight / 12;
        holder.colorButton.getLayoutParams().height = this.screenHeight / 12;
        // This is checked on every bind, because a recycled holder can move between position 0 and
        // a colour slot.
        if (position == 0) {
            holder.colorButton.setBackgroundResource(R.drawable.color_picker_icon);

        } else {
            // parseColor throws IllegalArgumentException on a malformed string. The plain swatch
            // background is set again, as the holder may have shown the picker, and MULTIPLY tints
            // this button's own copy of it.
            holder.colorButton.setBackgroundResource(android.R.color.white);
            holder.colorButton.getBackground().mutate().setColorFilter(Color.parseColor(colors[position]), PorterDuff.Mode.MULTIPLY);
        }
    }

    public ColorHolder createColorHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.circleimageview, group, false);
        return new ColorHolder(view);
    }
}
