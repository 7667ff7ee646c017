/*
 * Clears the DeviceLogin flag in the start activity's shared preferences and calls loadBaseInfo,
 * so the start screen runs its base-info step again. Both modes do the same, and the holder's
 * activity must be a StartActivity or the cast throws.
 */
package app.start.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.selvivia.tiktokfollower.ui.StartActivity;

import app.holders.ActivityHolder;

public final class LoginResetClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHolder holder;

    public LoginResetClickListener(ActivityHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                StartActivity activity = (StartActivity) holder.activity;
                ((SharedPreferences) activity.prefsHolder.value).edit().putBoolean("DeviceLogin", false).apply();
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so any read of DeviceLogin from them after this line sees false.
                activity.loadBaseInfo();
                break;
            }
            default: {
                StartActivity activity = (StartActivity) holder.activity;
                ((SharedPreferences) activity.prefsHolder.value).edit().putBoolean("DeviceLogin", false).apply();
                activity.loadBaseInfo();
            }
        }
    }
}
