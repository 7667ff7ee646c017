package app.dialog;

import android.view.View;

import com.selvivia.tiktokfollower.db.MyDatabase;

public final class OrderCountClickListener implements View.OnClickListener {

    public final FollowOrderDialog owner;
    public final int kind;

    public OrderCountClickListener(FollowOrderDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 steps count down by one, but only while count is above the configured minimum
        // follow order. Other kinds step up by one while count is below maxCount.
        switch (kind) {
            case 0: {
                final FollowOrderDialog dialog = owner;
                if (dialog.count > MyDatabase.getInstance().getSettings().getMin_follow_order()) {
                    int i = dialog.count - 1;
                    dialog.count = i;
                    // inputChanged is set before setText so that the text watcher handles the new
                    // text and moves the range bar.
                    dialog.inputChanged = true;
                    dialog.countInput.setText(String.valueOf(i));
                    return;
                }
                return;
            }
            default: {
                final FollowOrderDialog dialog = owner;
                if (dialog.count < dialog.maxCount) {
                    int i2 = dialog.count + 1;
                    dialog.count = i2;
                    dialog.inputChanged = true;
                    dialog.countInput.setText(String.valueOf(i2));
                    return;
                }
                return;
            }
        }
    }
}
