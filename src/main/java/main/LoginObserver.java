package main;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-press handling of the two screens (the one class that the code names in the packages main
 * and observers): mode 0 for MainActivity, mode 1 for StartActivity.
 */
public final class LoginObserver extends OnBackPressedCallback {
    public final int mode;
    public final Object activity;

    public LoginObserver(Object activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            default:
                break;
        }
    }
}
