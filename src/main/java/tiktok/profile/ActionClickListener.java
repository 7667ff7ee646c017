/*
 * Routes a click to the HomeFragment held as the holder's owner. Action 0 opens the current order
 * in TikTok; any other value forwards the click to the next-order button.
 */
package tiktok.profile;

import app.dialog.HostHolder;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final HostHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((HomeFragment) this.holder.owner).openInTikTok();
        } else {
            ((HomeFragment) this.holder.owner).nextButton.performClick();
        }
    }

    public ActionClickListener(HostHolder hostHolder, int i) {
        this.action = i;
        this.holder = hostHolder;
    }
}
