/*
 * Handles the buttons of the device-login failure alert that StartCallback shows. Mode 1 finishes
 * the start activity. Mode 0 and every other mode show the loading dialog and repeat the device
 * login with a fresh mode-2 StartCallback, whose onSuccess or onError dismisses that dialog.
 */
package app.start.handlers;

import android.view.View;

import com.selvivia.tiktokfollower.ui.StartActivity;

public final class ReloginClickListener implements View.OnClickListener {
    public final int mode;
    public final StartCallback owner;

    public ReloginClickListener(StartCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        StartCallback self = owner;
        switch (mode) {
            case 0: {
                StartActivity activity = self.activity;
                activity.showLoadingDialog();
                // A new callback is built because a StartCallback's mode is fixed at construction,
                // and mode 2 is the login-result branch.
                StartCallback callback = new StartCallback(activity, 2);
                activity.serverRequests.loginDevice(callback);
                break;
            }
            case 1: {
                self.activity.finish();
                break;
            }
            default: {
                StartActivity activity = self.activity;
                activity.showLoadingDialog();
                StartCallback callback = new StartCallback(activity, 2);
                activity.serverRequests.loginDevice(callback);
            }
        }
    }
}
