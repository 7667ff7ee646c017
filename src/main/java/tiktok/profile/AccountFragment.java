/*
 * Builds the account screen by inflating the layout, filling the header with the stored user's
 * avatar, handle and counters, and attaching a click listener to each row. The user is read from
 * MyDatabase once, when the fragment is constructed. Every later onCreateView binds that same
 * object. Each row's behaviour is chosen only by the integer code passed to its listener, so the
 * codes must match what each listener class expects.
 */
package tiktok.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.TikUser;

import app.core.ComponentHolder;
import app.adapters.MultiClickListener;
import app.dialog.ProxyClickListener;
import app.listeners.CancelListener;
import app.widget.ToggleSwitch;

public class AccountFragment extends Fragment {

    /**
     * These fields are assigned on every onCreateView. They are null before the first view exists
     * and afterwards point into the most recently inflated layout.
     */
    public View settingsButton, postsButton, followingButton, logoutButton, supportButton, rateButton, shareAppButton, contactButton, feedbackButton;

    public final TikUser user;

    /**
     * The user is fixed here for the fragment's lifetime, so the header keeps showing this object
     * even after the stored user is replaced.
     */
    public AccountFragment() {
        user = MyDatabase.getInstance().getUser();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        /* ----------------------------- Assign views to their places (The IDs) ----------------------------- */
        settingsButton = view.findViewById(R.id.settings_btn);
        postsButton = view.findViewById(R.id.received_likes_btn);
        followingButton = view.findViewById(R.id.settings_btn2);
        logoutButton = view.findViewById(R.id.account_exit_btn);
        supportButton = view.findViewById(R.id.settings_btn3);
        rateButton = view.findViewById(R.id.account_rate_btn);
        shareAppButton = view.findViewById(R.id.settings_btn4);
        contactButton = view.findViewById(R.id.account_contact_btn);
        feedbackButton = view.findViewById(R.id.account_feedback_btn);
        LottieAnimationView animationView = view.findViewById(R.id.lottieAnimationView);
        // The view is inflated afresh each time, so the animation is started again on every view
        // creation.
        animationView.playAnimation();

        /* ----------------------------- Set user data to their views ----------------------------- */
        ((RequestBuilder) Glide.with(view).load(user.getAvatarThumb()).placeholder(R.drawable.user_image)).into((ImageView) view.findViewById(R.id.user_av));
        ((TextView) view.findViewById(R.id.user_username)).setText("@" + user.getUniqueId());
        ((TextView) view.findViewById(R.id.user_following)).setText(String.valueOf(user.getFollowing_count()));
        ((TextView) view.findViewById(R.id.user_follower)).setText(String.valueOf(user.getFollower_count()));
        ((TextView) view.findViewById(R.id.user_likes)).setText(String.valueOf(user.getHeartCount()));

        /* ----------------------------- set onClickListener to views to do what we want them to ----------------------------- */
        view.findViewById(R.id.account_add_order_btn).setOnClickListener(new CancelListener(6));

        // NavigationListener receives this fragment and a code from 1 to 6, one per row; swapping
        // two codes swaps what those rows do.
        postsButton.setOnClickListener(new NavigationListener(this, 1));

        followingButton.setOnClickListener(new NavigationListener(this, 2));

        // Logout uses CancelListener with code 7, next to code 6 on the add-order button above;
        // the code alone separates the two actions.
        logoutButton.setOnClickListener(new CancelListener(7));

        supportButton.setOnClickListener(new NavigationListener(this, 3));

        rateButton.setOnClickListener(new NavigationListener(this, 4));

        shareAppButton.setOnClickListener(new NavigationListener(this, 5));

        contactButton.setOnClickListener(new NavigationListener(this, 6));

        ((ToggleSwitch) view.findViewById(R.id.hide_sms)).setChecked(((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", 0).getBoolean("DarkMode", true));

        // The switch was preset from the "DarkMode" flag in the "TopPShared" preferences, read
        // with mode 0 and defaulting to true when absent. Its listener also receives the root
        // view.
        view.findViewById(R.id.hide_sms).setOnClickListener(new MultiClickListener(this, 10, view));

        // The feedback row is looked up by id again instead of through feedbackButton, but both
        // refer to the same view.
        view.findViewById(R.id.account_feedback_btn).setOnClickListener(new ProxyClickListener(view, 2));

        return view;
    }

}
