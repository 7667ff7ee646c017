package app.adapters;

import android.view.View;
import android.widget.ImageView;

import e0.X_2;

import k.a0_2;

/**
 * Both view fields stay null until PostAdapter assigns them right after inflation.
 */
public final class PostViewHolder extends X_2 {

    public ImageView coverView;
    public a0_2 diggCountView;

    public PostViewHolder(View itemView) {
        super(itemView);
    }
}
