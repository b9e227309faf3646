/*
 * RecyclerView adapter that shows one image row for each drawable resource id in its list. setList
 * replaces the list without notifying the view, so call it before the adapter is attached or
 * follow it with a notify call.
 */
package com.example.mpemaps.w_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mpemaps.R;

import java.util.List;

/**
 * Shows each picture of a list of drawable ids.
 */
public class ImageAdapter_new extends RecyclerView.Adapter<ImageAdapter_new.ViewHolder> {

    private final Context context;
    private List<Integer> list;

    public ImageAdapter_new(Context context) {
        this.context = context;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The item layout's root must be an ImageView, since it is cast and kept as the whole row;
        // rows inflate with the constructor's context, not the parent's.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_image_new, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.ivImage.setImageResource(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the adapter can be attached before
        // setList.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivImage;

        ViewHolder(ImageView itemView) {
            super(itemView);
            ivImage = itemView;
        }
    }
}
