package app.dialog;

import android.view.View;

import com.selvivia.tiktokfollower.R;

/**
 * Forwards a click to a button inside targetView: modes 0 and 1 go to btnSend, any other mode (the
 * account page's feedback) to its contact button. performClick runs that button's own listener.
 */
public final class ProxyClickListener implements View.OnClickListener {
    public final int mode;
    public final View targetView;

    public ProxyClickListener(View targetView, int mode) {
        this.mode = mode;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.targetView.findViewById(R.id.btnSend).performClick();
                return;
        }
        if (this.mode == 1) {
            this.targetView.findViewById(R.id.btnSend).performClick();
            return;
        }
        this.targetView.findViewById(R.id.account_contact_btn).performClick();
    }
}
