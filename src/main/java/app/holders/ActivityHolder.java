/*
 * Shows the start screen's fallback alerts once StartActivity's rescue request returns. Both
 * callbacks cast activity back to StartActivity and build one alert. The flag is handed to
 * RetryClickListener so that a retry repeats the failed step. The listeners are built with 0 from
 * onSuccess and with 1 from onError.
 */
package app.holders;

import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.models.BaseInfo;
import com.selvivia.tiktokfollower.ui.StartActivity;

import app.start.handlers.LoginResetClickListener;
import app.start.handlers.RetryClickListener;
import app.start.handlers.UpdateClickListener;

/**
 * Receives the answer of StartActivity.requestRescue. baseInfoLoaded tells which step failed
 * (true: the server refresh, false: base info), so retry repeats that step.
 */
public final class ActivityHolder {
    public final Object activity;
    public final boolean baseInfoLoaded;

    public ActivityHolder(StartActivity activity, boolean baseInfoLoaded) {
        this.activity = activity;
        this.baseInfoLoaded = baseInfoLoaded;
    }

    /**
     * The rescue answer: an update prompt when one is out, otherwise the repair message (or the
     * connection text) with retry and relogin.
     */
    public void onSuccess(BaseInfo info) {
        StartActivity activity = (StartActivity) this.activity;
        // A null info falls through to the connection message rather than failing.
        if (info != null && info.isUpdate_available()) {
            // The update alert gets an empty negative label and no negative listener.
            activity.showAlert(activity.getString(R.string.new_update_available), activity.getString(R.string.update), "", info.getUpdate_message(),
                    new UpdateClickListener(this, info, 1), null, false);
            return;
        }
        // Repair mode is used only when info is non-null; a null body, for example, gets the
        // generic connection text.
        String message = info != null && info.isRepair_mode() ? info.getRepair_message() : activity.getString(R.string.check_internet_connection);
        activity.showAlert(activity.getString(R.string.connection_error), activity.getString(R.string.retry), activity.getString(R.string.relogin), message,
                new RetryClickListener(this, baseInfoLoaded, 0), new LoginResetClickListener(this, 0), false);
    }

    /**
     * The rescue request failed too: retry or relogin.
     */
    public void onError(String message) {
        StartActivity activity = (StartActivity) this.activity;
        activity.showAlert(activity.getString(R.string.connection_error), activity.getString(R.string.retry), activity.getString(R.string.relogin),
                activity.getString(R.string.check_internet_connection), new RetryClickListener(this, baseInfoLoaded, 1), new LoginResetClickListener(this, 1), false);
    }
}
