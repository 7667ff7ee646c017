/*
 * Holds one post grid cell, and PostAdapter fills in both view fields right after creating it and
 * before any bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.AppCompatTextView;

public final class PostViewHolder extends RecyclerView.ViewHolder {

    public ImageView coverView;
    public AppCompatTextView diggCountView;

    public PostViewHolder(View itemView) {
        super(itemView);
    }
}
