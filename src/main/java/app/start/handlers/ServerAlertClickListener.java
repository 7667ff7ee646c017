/*
 * Carries out the choice made in a start-screen alert for StartCallback, reading and changing the
 * StartActivity it holds. The two continue modes hand over to MainActivity and finish the start
 * screen, but only when their login checks pass. The retry mode calls refreshServer again. The
 * fallback wipes the stored session and restarts StartActivity.
 */
package app.start.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.ui.StartActivity;

/**
 * Handles start-screen dialog buttons; mode picks the action. Modes 0 and 1 continue to the main
 * screen, 2 retries the server refresh, and any other value logs out and reopens the start screen.
 */
public final class ServerAlertClickListener implements View.OnClickListener {
    public final int mode;
    public final StartCallback owner;

    public ServerAlertClickListener(StartCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        StartCallback self = owner;
        switch (mode) {
            case 0: {
                StartActivity activity = self.activity;
                // Mode 0 moves on only when a login is stored; otherwise the click does nothing
                // here.
                if (activity.prefsHolder.isLoggedIn()) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    // MainActivity comes in with R.anim.nothing while the leaving start screen
                    // plays go_out_anim.
                    activity.overridePendingTransition(R.anim.nothing, R.anim.go_out_anim);
                    activity.finish();
                }
                break;
            }
            case 1: {
                StartActivity activity = self.activity;
                // Mode 1 also stays put while the activity is in login mode.
                if (!activity.loginMode && activity.prefsHolder.isLoggedIn()) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.nothing, R.anim.go_out_anim);
                    activity.finish();
                }
                break;
            }
            case 2: {
                // The refresh starts again on the same activity, and no new screen is opened.
                self.activity.refreshServer();
                break;
            }
            default: {
                // Both the DeviceLogin preference and the logged-in flag are cleared before
                // StartActivity is relaunched, so the new instance starts without a session.
                StartActivity activity = self.activity;
                ((SharedPreferences) activity.prefsHolder.value).edit().putBoolean("DeviceLogin", false).apply();
                // The DeviceLogin write above uses apply, which changes the in-memory preferences
                // at once and saves in the background, so the relaunched screen reads false.
                activity.prefsHolder.setLoggedIn(false);
                Intent intent = new Intent(activity, StartActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.nothing, R.anim.go_out_anim);
                // Finishing keeps the old start screen out of the back stack behind the new one.
                activity.finish();
            }
        }
    }
}
