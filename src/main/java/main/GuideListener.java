/*
 * Chains the guide. The listener of each shown step knows its page and step, and dismissing that
 * step asks MainActivity for the next one, so the guide moves one step per dismissal.
 */
package main;

import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;

/**
 * Shows the next guide step of the page when one is dismissed; the last step of a page (9 on the
 * account page, 5 on the home page, 4 on the profile page) ends the guide.
 */
public final class GuideListener implements com.selvivia.tiktokfollower.tools.showcase.listener.GuideListener {
    public final MainActivity activity;
    public final int page;
    public final int step;

    public GuideListener(MainActivity activity, int page, int step) {
        this.activity = activity;
        this.page = page;
        this.step = step;
    }

    @Override
    public final void onDismiss(View view) {
        // Any page other than 0 or 1 falls to 4 as its last step. When step equals or passes it,
        // nothing more is shown.
        int lastStep = this.page == 0 ? 9 : this.page == 1 ? 5 : 4;
        if (this.step < lastStep) {
            this.activity.showGuideStep(this.page, this.step + 1);
        }
    }
}
