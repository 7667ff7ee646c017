/*
 * Drives the like or comment order sheet in two clicks. Mode 0 reads the typed count and prices it
 * from the stored settings. If the count meets the minimum and the balance covers the cost, it
 * shows a confirm alert whose positive button is a new mode 1 listener over the same sheet. Mode 1
 * shows the loading dialog and sends the order with the post's author, cover and counts.
 */
package app.dialog;

import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.connection.ServerData;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;

import app.listeners.CancelListener;
import request.RequestParams;

/**
 * mode 0 validates the form and asks for confirmation. mode 1 is the confirm action of that alert
 * and sends the order.
 */
public final class LikeOrderSubmitClickListener implements View.OnClickListener {
    public final int mode;
    public final LikeOrderDialog owner;
    public final View rootView;

    public LikeOrderSubmitClickListener(LikeOrderDialog owner, View rootView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The count is reread from the text field, so a typed value is used rather than
                // the last stepped one.
                this.owner.count = CountInput.parse(this.owner.txtCount);
                // The price follows orderType, like price for 1 and comment price otherwise.
                // Example: 100 at 2 coins costs 200.
                this.owner.totalCost = this.owner.count * ((this.owner.orderType == 1) ? MyDatabase.getInstance().getSettings().getCoin_per_like() : MyDatabase.getInstance().getSettings().getCoin_per_comment());
                // The minimum is checked before the balance, so a too-small order reports the
                // minimum even when coins are also short; min_like_order is used whatever
                // orderType is.
                if (this.owner.count < MyDatabase.getInstance().getSettings().getMin_like_order()) {
                    MainActivity.instance.showToast(" " + this.owner.getString(R.string.minimum_desc) + MyDatabase.getInstance().getSettings().getMin_like_order() + " " + this.owner.getString(R.string.minimum_desc_end));
                } else if (this.owner.totalCost > MyDatabase.getInstance().getAccount().getCoin()) {
                    MainActivity.instance.showToast(this.owner.getString(R.string.not_enough_coin));
                } else {
                    // The cost and count are wrapped in <b> tags inside the alert message.
                    String message = this.owner.getString(R.string.dialog_message) + " <b>" + this.owner.totalCost + "</b> " + this.owner.getString(R.string.coin_for) + " <b>" + this.owner.count + "</b> " + this.owner.getString((this.owner.orderType == 1) ? R.string.like2 : R.string.comment2);
                    // The confirm action reuses owner and rootView, so the send reads the same
                    // count and orderType.
                    MainActivity.instance.showAlert(this.owner.getString(R.string.new_order), this.owner.getString(R.string.new_order), this.owner.getString(R.string.ok), message, new LikeOrderSubmitClickListener(this.owner, this.rootView, 1), new CancelListener(2), false);
                }
                // Mode 0 returns here, so only other modes fall through to the send below.
                return;
        }
        // From here the loading dialog stays up until HostHolder mode 2 closes it, on an answer or
        // on a failure.
        MainActivity.instance.showLoadingDialog();
        // The order fields are added on top of the parameters that ServerData builds.
        RequestParams param = (new ServerData()).buildParams();
        param.put("uid", this.owner.post.getAuthor().getId());
        param.put("uniqueId", this.owner.post.getAuthor().getUnique_id());
        param.put("create_time", this.owner.post.getCreate_time());
        param.put("order_image", this.owner.post.getCover());
        param.put("video_id", this.owner.post.getId());
        param.putInt("type", this.owner.orderType);
        param.putInt("order_count", this.owner.count);
        // start_count is the post's current like or comment total, matching orderType.
        param.put("start_count", (this.owner.orderType == 1) ? this.owner.post.getDigg_count() : this.owner.post.getComment_count());
        (new ServerRequests()).setOrder(param, new HostHolder(this.owner, 2, this.rootView));
    }
}
