/*
 * Caches the views of one account row so a recycled row can be rebound without looking them up;
 * every field stays null until that assignment.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one stored-account row. UserListAdapter.onCreateViewHolder assigns them right after
 * inflation.
 */
public final class UserViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public ImageView avatarView;
    public LottieAnimationView animationView;
    public View selectButton;
    public View deleteButton;

    public UserViewHolder(View itemView) {
        super(itemView);
    }
}
