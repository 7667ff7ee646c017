/*
 * Long-press handler for FollowOrderDialog's count buttons that moves count by the configured
 * minimum follow order instead of by one. Kind 0 steps down and any other kind steps up. Each step
 * updates count, sets inputChanged and writes the value into countInput, and every long press is
 * reported as consumed.
 */
package app.dialog;

import android.view.View;

import com.selvivia.tiktokfollower.db.MyDatabase;

public final class OrderCountLongClickListener implements View.OnLongClickListener {

    public final FollowOrderDialog owner;
    public final int kind;

    public OrderCountLongClickListener(FollowOrderDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                final FollowOrderDialog dialog = owner;
                int min_follow_order = MyDatabase.getInstance().getSettings().getMin_follow_order();
                // min_follow_order holds the same setting, so this requires count to be at least
                // twice the minimum. With a minimum of 50, count 100 drops to 50 and count 99
                // stays put, so the result never goes below the minimum.
                if (dialog.count >= (MyDatabase.getInstance().getSettings().getMin_follow_order() + min_follow_order)) {
                    int i = dialog.count - MyDatabase.getInstance().getSettings().getMin_follow_order();
                    dialog.count = i;
                    dialog.inputChanged = true;
                    dialog.countInput.setText(String.valueOf(i));
                }
                return true;
            default:
                final FollowOrderDialog dialog2 = owner;
                // The result never exceeds maxCount. With maxCount 1000 and a minimum of 50, count
                // 950 rises to 1000, but 951 is left unchanged.
                if (dialog2.count <= (dialog2.maxCount - MyDatabase.getInstance().getSettings().getMin_follow_order())) {
                    int i = dialog2.count + MyDatabase.getInstance().getSettings().getMin_follow_order();
                    dialog2.count = i;
                    dialog2.inputChanged = true;
                    dialog2.countInput.setText(String.valueOf(i));
                }
                return true;
        }
    }
}
