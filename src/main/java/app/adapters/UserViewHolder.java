package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import e0.X_2;

/**
 * Views of one stored-account row. UserListAdapter.e assigns them right after inflation.
 */
public final class UserViewHolder extends X_2 {

    public TextView nameText;
    public ImageView avatarView;
    public LottieAnimationView animationView;
    public View selectButton;
    public View deleteButton;

    public UserViewHolder(View itemView) {
        super(itemView);
    }
}
