/*
 * Switches LikeOrderDialog between like and comment orders. Mode 0 checks the first radio button
 * and sets orderType to 1, and any other mode checks the second and sets it to 2. Both paths
 * retitle orderTitle and rerun setupViews on the root view, so the price, maxCount, bar range,
 * count and cost follow the new type.
 */
package app.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvivia.tiktokfollower.R;

public final class OrderTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final LikeOrderDialog owner;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final View rootView;

    public OrderTypeClickListener(LikeOrderDialog owner, RadioButton firstRadio, RadioButton secondRadio, View rootView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.firstRadio.setChecked(true);
                this.secondRadio.setChecked(false);
                this.owner.orderType = 1;
                ((TextView)this.rootView.findViewById(R.id.orderTitle)).setText(this.owner.getString(R.string.like));
                // setupViews has to come after the orderType write, because it reads orderType to
                // choose the unit price.
                this.owner.setupViews(this.rootView);
                return;
        }
        this.firstRadio.setChecked(false);
        this.secondRadio.setChecked(true);
        this.owner.orderType = 2;
        ((TextView)this.rootView.findViewById(R.id.orderTitle)).setText(this.owner.getString(R.string.comment));
        this.owner.setupViews(this.rootView);
    }
}
