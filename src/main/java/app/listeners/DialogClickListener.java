package app.listeners;

import android.view.View;

/**
 * Second button of the start screen's alerts. The sheet dismisses itself before calling it, so
 * kind 2 (cancel) has nothing more to do.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                // Kind 2: cancel, the alert is already closed.
                break;
        }
    }
}
