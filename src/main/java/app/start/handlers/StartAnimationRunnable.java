/*
 * Reveals one part of the start screen with the move-up fade-in animation, choosing the part by
 * mode. As a Runnable it can be posted to run later on the activity's views. Modes 2 and 6 also
 * start loading data after revealing the multi container. Any mode outside 0 to 7 reveals
 * success_2.
 */
package app.start.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.ui.StartActivity;

public final class StartAnimationRunnable implements Runnable {
    public final int mode;
    /**
     * Held as a strong reference, so a posted runnable keeps the activity reachable until it runs.
     */
    public final StartActivity activity;

    public StartAnimationRunnable(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartActivity activity = this.activity;
        Animation animation;
        // Each case makes the view visible before starting the animation, since a hidden view does
        // not draw it. A fresh Animation is loaded on every run.
        switch (this.mode) {
            case 0:
                activity.findViewById(R.id.success_1).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.success_1).startAnimation(animation);
                return;
            case 1:
                activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.container).startAnimation(animation);
                return;
            case 2:
                activity.findViewById(R.id.multi_container).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.multi_container).startAnimation(animation);
                // Mode 2 picks the next step from the stored DeviceLogin flag: true calls
                // refreshServer, and false or unset calls loadBaseInfo.
                if (((SharedPreferences) activity.prefsHolder.value).getBoolean("DeviceLogin", false)) {
                    activity.refreshServer();
                    return;
                } else {
                    activity.loadBaseInfo();
                    return;
                }
            case 3:
                activity.findViewById(R.id.coin_layout).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.coin_layout).startAnimation(animation);
                return;
            case 4:
                activity.findViewById(R.id.np_layout).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.np_layout).startAnimation(animation);
                return;
            // Modes 5 and 7 do the same thing: both reveal swipe_refresh.
            case 5:
                activity.findViewById(R.id.swipe_refresh).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.swipe_refresh).startAnimation(animation);
                return;
            case 6:
                activity.findViewById(R.id.multi_container).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.multi_container).startAnimation(animation);
                // Unlike mode 2, mode 6 calls refreshServer without checking DeviceLogin.
                activity.refreshServer();
                return;
            case 7:
                activity.findViewById(R.id.swipe_refresh).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.swipe_refresh).startAnimation(animation);
                return;
            // Any other mode, including negatives and 8 and above, reveals success_2.
            default:
                activity.findViewById(R.id.success_2).setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.move_up_fade_in);
                activity.findViewById(R.id.success_2).startAnimation(animation);
                return;
        }
    }
}
