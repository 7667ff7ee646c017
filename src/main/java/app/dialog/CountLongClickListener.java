/*
 * Handles long presses on the like dialog's minus and plus buttons. Each press moves the
 * LikeOrderDialog's shared count by one minimum like order, for comment orders too, and writes the
 * result to txtCount.
 */
package app.dialog;

import android.view.View;

import com.selvivia.tiktokfollower.db.MyDatabase;

public final class CountLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final LikeOrderDialog owner;

    public CountLongClickListener(LikeOrderDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (this.mode) {
            case 0:
                // Mode 0 lowers the count only when it is at least twice the minimum, so it never
                // drops below the minimum. With a minimum of 50, a count of 120 becomes 70 and a
                // count of 90 stays.
                if (this.owner.count >= MyDatabase.getInstance().getSettings().getMin_like_order() + MyDatabase.getInstance().getSettings().getMin_like_order()) {
                    int value = this.owner.count -= MyDatabase.getInstance().getSettings().getMin_like_order();
                    // This is set before setText so that the text watcher added in setupViews sees
                    // the write.
                    this.owner.inChangeText = true;
                    this.owner.txtCount.setText(String.valueOf(value));
                }
                // Returning true consumes the long press, so the button's plain click listener
                // does not also fire.
                return true;
        }
        // Any other mode raises the count only when the result stays within maxCount. With
        // maxCount 2000 and a minimum of 50, a count of 1950 becomes 2000 and 1960 stays.
        if (this.owner.count <= this.owner.maxCount - MyDatabase.getInstance().getSettings().getMin_like_order()) {
            int value = this.owner.count = MyDatabase.getInstance().getSettings().getMin_like_order() + this.owner.count;
            this.owner.inChangeText = true;
            this.owner.txtCount.setText(String.valueOf(value));
        }
        return true;
    }
}
