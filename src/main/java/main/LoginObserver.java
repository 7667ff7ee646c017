package main;

import androidx.activity.OnBackPressedCallback;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.ui.StartActivity;

/**
 * Back-press handling of the two screens (the one class that the code names in the packages main
 * and observers): mode 0 for MainActivity, mode 1 for StartActivity.
 */
public final class LoginObserver extends OnBackPressedCallback {
    /**
     * Only 0 and 1 do anything. Any other value still leaves the callback enabled, so back presses
     * are swallowed with no effect.
     */
    public final int mode;
    /**
     * Typed as Object so that one class fits both activities. The cast in handleOnBackPressed must
     * match mode, or it throws ClassCastException.
     */
    public final Object activity;

    public LoginObserver(Object activity, int mode) {
        // Created enabled, so it takes back presses as soon as it is registered.
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                // MainActivity: another page goes back to the home page; on it the app is left.
                MainActivity mainActivity = (MainActivity) this.activity;
                // performClick runs whatever listener the follow button carries, so the return to
                // page 1 takes the same path as a user's tap.
                if (mainActivity.viewPager2.getCurrentItem() != 1) {
                    mainActivity.followButton.performClick();
                } else {
                    mainActivity.finish();
                }
                break;
            case 1:
                // StartActivity: the app is left.
                ((StartActivity) this.activity).finish();
                break;
            default:
                break;
        }
    }
}
