/*
 * One class serves two buttons, and the kind fixed at construction picks the action on every
 * click. Kind 0 opens the system overlay-permission screen for this app. Any other kind starts the
 * guide of the page the pager shows at that moment.
 */
package main;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;

/**
 * Main screen buttons: kind 0 opens the draw-over-other-apps setting of this app (the overlay
 * prompt's positive button), kind 1 (main_end_button) starts the guide of the page on show.
 */
public final class ClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The "package:" URI points the settings screen at this app's own entry.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                break;
            // Every kind other than 0 lands here, so kind 2 or a negative kind also starts the
            // guide. The guide starts at step 0 of whatever page is current at click time.
            default:
                activity.showGuideStep(activity.viewPager2.getCurrentItem(), 0);
                break;
        }
    }
}
