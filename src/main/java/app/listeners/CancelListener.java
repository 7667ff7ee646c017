package app.listeners;

import android.view.View;

/**
 * Click listener whose action is picked by kind (the one class that the code names in the
 * packages app.listeners, app.alerts, listener, listeners and main).
 */
public final class CancelListener implements View.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                // Kind 2: the negative button of an alert, which only closes it.
                break;
        }
    }
}
