/*
 * Retry button for OrderCallback's connection-error alerts. Both action values run the user check
 * again through fetchUserInfo on the callback's fragment, so the action value does not change what
 * a click does.
 */
package tiktok.profile;

import android.view.View;

public final class RetryListener implements View.OnClickListener {
    public final int action;
    public final OrderCallback callback;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.callback.fragment.fetchUserInfo();
                return;
            default:
                this.callback.fragment.fetchUserInfo();
                return;
        }
    }

    public RetryListener(OrderCallback orderCallback, int i) {
        this.action = i;
        this.callback = orderCallback;
    }
}
