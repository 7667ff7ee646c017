/*
 * Holds a mode and a target object. run casts the target to the type its mode expects, so whoever
 * posts it must pair the two correctly, or a ClassCastException follows. Modes 6 and 7 reset an
 * order sheet's range bar, mode 8 checks an order on return, mode 9 restarts the main screen, and
 * any other mode does nothing.
 */
package tasks;

import com.selvivia.tiktokfollower.connection.TikTokRequests;

import app.dialog.FollowOrderDialog;
import app.dialog.LikeOrderDialog;

import tiktok.profile.HomeFragment;
import tiktok.profile.OrderCallback;

import android.app.Activity;
import android.content.Intent;

import com.selvivia.tiktokfollower.MainActivity;

import tiktok.profile.AccountFragment;

/**
 * A step posted with a delay, picked by mode (the one class that the code names in the packages
 * tasks, runnables and app.common).
 */
public final class DelayedPostRunnable implements Runnable {
    public final int mode;
    /**
     * Object, so that one class can serve four target types.
     */
    public final Object target;

    public DelayedPostRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 6: // FollowOrderDialog set up: the bar reports its start, which writes the
                // minimum's count, cost and indicator and lets typed counts move the bar.
                ((FollowOrderDialog) this.target).rangeBar.setProgress(0);
                break;
            case 7: // LikeOrderDialog set up (or switched type): the same for the like sheet.
                ((LikeOrderDialog) this.target).rangeBar.setProgress(0);
                break;
            case 8: { // MainActivity.refreshContent, back from the video app: the order is checked
                // as its reward type needs (a follow through the user's own profile, a like or
                // comment through the post), then OrderCallback claims the coins.
                HomeFragment fragment = (HomeFragment) this.target;
                // Reward type 0 takes the follow route, and any other value goes through the post.
                if (fragment.rewardType == 0) {
                    fragment.fetchUserInfo();
                } else {
                    // Cleared only on this branch, before the post request goes out. The follow
                    // branch leaves the flag as it finds it here.
                    HomeFragment.awaitingReturn = false;
                    // The path is @uniqueId/video/videoId/ with a trailing slash. For user bob and
                    // video 7001 it is /@bob/video/7001/, the request the like test looks for.
                    TikTokRequests.loadUserPosts(TikTokRequests.WEB_URL + String.format("@%s/video/%s/", HomeFragment.currentOrder.getUniqueId(), HomeFragment.currentOrder.getVideo_id()), new OrderCallback(fragment, 3));
                }
                break;
            }
            case 9: {
                // Dark mode switched: the main screen starts anew, so ThemedActivity applies the
                // stored mode before its first inflation.
                Activity activity = ((AccountFragment) this.target).requireActivity();
                // The new instance is started before this one finishes, so the task never has no
                // activity left.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
