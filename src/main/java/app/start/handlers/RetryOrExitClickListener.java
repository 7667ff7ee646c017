/*
 * Handles the two buttons of the connection-error alert shown when base info comes back null: mode
 * 0 retries by calling loadBaseInfo again, and every other mode finishes the start activity.
 */
package app.start.handlers;

import android.view.View;

public final class RetryOrExitClickListener implements View.OnClickListener {
    public final int mode;
    public final StartCallback owner;

    public RetryOrExitClickListener(StartCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        StartCallback self = owner;
        switch (mode) {
            case 0: {
                self.activity.loadBaseInfo();
                break;
            }
            default:
                self.activity.finish();
        }
    }
}
