/*
 * Steps the like dialog's shared count by one on a tap, down for mode 0 and up for any other mode.
 * It sets inChangeText before writing the new value to txtCount.
 */
package app.dialog;

import android.view.View;

import com.selvivia.tiktokfollower.db.MyDatabase;

public final class CountStepClickListener implements View.OnClickListener {
    public final int mode;
    public final LikeOrderDialog owner;

    public CountStepClickListener(LikeOrderDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The floor is the minimum like order, so a count equal to the minimum stays
                // unchanged.
                if (this.owner.count > MyDatabase.getInstance().getSettings().getMin_like_order()) {
                    // The prefix decrement stores the new count and gives the value to display.
                    int value = --this.owner.count;
                    this.owner.inChangeText = true;
                    this.owner.txtCount.setText(String.valueOf(value));
                }
                return;
        }
        // The count never goes above maxCount.
        if (this.owner.count < this.owner.maxCount) {
            int value = ++this.owner.count;
            this.owner.inChangeText = true;
            this.owner.txtCount.setText(String.valueOf(value));
        }
    }
}
