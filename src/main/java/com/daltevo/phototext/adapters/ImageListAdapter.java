/*
 * Backs a RecyclerView with a list of image paths that Glide loads. The stub drawable shows until
 * a load finishes, and the launcher icon shows if it fails. Cells are inflated in
 * createImageHolder but sized in bindImage, so every bind resets their dimensions.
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

import java.util.ArrayList;

/**
 * Shows image paths as grid cells sized from the screen, loading each one through Glide.
 */
public class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's own list, not a copy; its size is the item count.
     */
    private ArrayList<String> imagePaths;
    private Context context;

    public ImageListAdapter(Context context, ArrayList<String> imagePaths) {
            this.imagePaths = imagePaths;
            this.context = context;
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createImageHolder( group, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindImage((ImageHolder)viewHolder, position);
    }

    public void bindImage(ImageHolder holder ,int position){
        // On a 1080 x 1920 screen this gives a cell 1920 / 2.5 = 768 px tall and 1080 / 2.1 = 514
        // px wide, the int cast dropping the fraction.
        holder.imageView.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels/2.5);
        holder.imageView.getLayoutParams().width = (int)(context.getResources().getDisplayMetrics().widthPixels/2.1);
        // Glide takes the path string as its source, so each entry must be something it can
        // resolve.
        Glide.with(context).load(imagePaths.get(position))
                .placeholder(R.drawable.ic_stub)
                .error(R.mipmap.ic_launcher)
                .into(holder.imageView);
    }
    public ImageHolder createImageHolder(ViewGroup group, int i){
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.albums_img, group, false);
        return new ImageHolder(view);
    }

    class ImageHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        ImageHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.img_frame);
        }
    }
}
