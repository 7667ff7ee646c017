/*
 * Retry action for a start-screen alert. It chooses between refreshServer and loadBaseInfo by the
 * success flag fixed at construction, and both modes behave the same. The holder's activity must
 * be a StartActivity or the cast throws.
 */
package app.start.handlers;

import android.view.View;

import com.selvivia.tiktokfollower.ui.StartActivity;

import app.holders.ActivityHolder;

public final class RetryClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHolder holder;
    public final boolean success;

    public RetryClickListener(ActivityHolder holder, boolean success, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.success = success;
    }

    @Override
    public final void onClick(View v) {
        StartActivity activity;
        switch (mode) {
            case 0: {
                activity = (StartActivity) holder.activity;
                // A true flag repeats the server refresh, and false goes back to reloading base
                // info.
                if (success) {
                    activity.refreshServer();
                } else {
                    activity.loadBaseInfo();
                }
                break;
            }
            default: {
                activity = (StartActivity) holder.activity;
                if (success) {
                    activity.refreshServer();
                } else {
                    activity.loadBaseInfo();
                }
            }
        }
    }
}
