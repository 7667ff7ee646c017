/*
 * Handles the order card's buttons in HomeFragment, with action choosing the behaviour. Action 0
 * reports currentOrder to the server, 1 reloads orders, 2 shows the next queued order and 3 opens
 * the order in TikTok. Any other value asks the user to confirm a report and wires a new action-0
 * listener as the confirm button, so reporting always passes through that confirmation.
 */
package tiktok.profile;

import request.RequestParams;

import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.connection.ServerData;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.Order;

import java.util.HashMap;

import app.api.PostFormApi;
import callback.ResponseSubscriber;
import app.listeners.CancelListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class OrderButtonListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Shows the activity's loading dialog, then posts the current order's id with the
                // user's token. OrderCallback type 1 dismisses the dialog and, on an "ok" status,
                // moves to the next order.
                HomeFragment homeFragment = this.fragment;
                MainActivity.instance.showLoadingDialog();
                ServerRequests serverRequests = new ServerRequests();
                Order order = HomeFragment.currentOrder;
                OrderCallback orderCallback = new OrderCallback(homeFragment, 1);
                RequestParams requestParams = new ServerData().buildParams();
                String order_id = order.getId();
                requestParams.addString("order_id", order_id);
                HashMap header = ServerData.getHeaders();
                header.put("Token", MyDatabase.getInstance().getUser().getToken());
                ((PostFormApi) ServerRequests.client.create(PostFormApi.class)).postForm("order/reportOrder.php", header, RequestBody.create(MediaType.parse("text/plain"), serverRequests.addStamp(requestParams))).enqueue(new ResponseSubscriber(serverRequests, orderCallback, 28, false));
                return;
            case 1:
                this.fragment.loadOrder();
                return;
            case 2:
                this.fragment.showNextOrder();
                return;
            case 3:
                HomeFragment homeFragment2 = this.fragment;
                // Taps do nothing while the loading view is visible, which covers an order fetch
                // and a pending coin request.
                if (homeFragment2.loadingView.getVisibility() == 0) {
                    return;
                }
                homeFragment2.openInTikTok();
                return;
            default:
                HomeFragment homeFragment3 = this.fragment;
                MainActivity.instance.showAlert(homeFragment3.getString(R.string.report_title), homeFragment3.getString(R.string.report), homeFragment3.getString(R.string.cancel), homeFragment3.getString(R.string.report_message), new OrderButtonListener(homeFragment3, 0), new CancelListener(2), true);
                return;
        }
    }

    public OrderButtonListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }
}
