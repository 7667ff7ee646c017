/*
 * Click handler for FollowOrderDialog's two-step order flow. Kind 0 reads the typed count, prices
 * it at coin_per_follow coins each, and checks it against the minimum follow order and the
 * account's coins. If both checks pass, it shows a confirmation alert whose positive action is a
 * new instance of this class with kind 1. Any other kind shows a loading dialog and sends the
 * order with the user's details to the server, and a HostHolder receives the reply.
 */
package app.dialog;

import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.connection.ServerData;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.TikUser;

import app.listeners.CancelListener;

import request.RequestParams;

public final class OrderSubmitClickListener implements View.OnClickListener {

    public final FollowOrderDialog owner;
    public final int kind;
    /**
     * Stored separately because onClick's own view parameter shadows it. this.view is passed on to
     * the kind 1 listener and to HostHolder.
     */
    public final View view;

    public OrderSubmitClickListener(FollowOrderDialog owner, View view, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final FollowOrderDialog dialog = owner;
                dialog.count = CountInput.parse(dialog.countInput);
                // Count is set before the cost is computed, and it stays on the dialog for the
                // kind 1 pass. With 2 coins per follow and count 150, totalCost is 300, and the
                // account needs at least 300 coins.
                dialog.totalCost = MyDatabase.getInstance().getSettings().getCoin_per_follow() * dialog.count;
                if (dialog.count >= MyDatabase.getInstance().getSettings().getMin_follow_order()) {
                    if (dialog.totalCost <= MyDatabase.getInstance().getAccount().getCoin()) {
                        String msg = dialog.getString(R.string.order_dialog_text9) + " <b>" + dialog.totalCost + "</b> " + dialog.getString(R.string.order_dialog_27dsg444) + " <b>" + dialog.count + "</b> " + dialog.getString(R.string.order_dialog_cvc464);
                        MainActivity.instance.showAlert(dialog.getString(R.string.order_dialog_text5), dialog.getString(R.string.order_dialog_text5), dialog.getString(R.string.order_dialog_010), msg, new OrderSubmitClickListener(dialog, this.view, 1), new CancelListener(2), true);
                        return;
                    }
                    MainActivity.instance.showToast(dialog.getString(R.string.order_dialog_121));
                    return;
                }
                MainActivity.instance.showToast(" " + dialog.getString(R.string.order_dialog_text2) + MyDatabase.getInstance().getSettings().getMin_follow_order() + " " + dialog.getString(R.string.order_dialog_121212));
                return;
            }
            default: {
                final FollowOrderDialog dialog = owner;
                MainActivity.instance.showLoadingDialog();
                RequestParams params = new ServerData().buildParams();
                final TikUser user = dialog.user;
                params.put("uid", user.getId());
                params.put("s_uid", user.getSecUid());
                params.put("uniqueId", user.getUniqueId());
                params.put("order_image", user.getAvatarThumb());
                params.put("type", "0");
                // dialog.count is read at confirmation time, so it is the value kind 0 stored
                // unless the dialog's count changed since then.
                params.putInt("order_count", dialog.count);
                params.putInt("start_count", user.getFollower_count());
                params.put("create_time", "0");
                new ServerRequests().setOrder(params, new HostHolder(dialog, 1, this.view));
                return;
            }
        }
    }
}
