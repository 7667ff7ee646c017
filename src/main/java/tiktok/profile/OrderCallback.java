/*
 * Result handler for HomeFragment's server and TikTok requests, with type naming the request: 0
 * for the order fetch, 1 for a report, 2 for the user lookup and any other value for a post
 * lookup. On success it hides the loading overlay, then fills the order queue, moves to the next
 * order, or checks that the action took effect before calling submitPost. On error it hides the
 * overlay and shows a toast, the empty state or a retry alert. The alert buttons are RetryListener
 * and DialogActionListener instances that reach the same fragment through this callback.
 */
package tiktok.profile;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.Author;
import com.selvivia.tiktokfollower.models.BaseResponse;
import com.selvivia.tiktokfollower.models.GetOrderResponse;
import com.selvivia.tiktokfollower.models.PostModel;
import com.selvivia.tiktokfollower.models.PostWeb;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.models.UserResponse;

import app.api.ResultCallback;
import app.core.ThemedActivity;
import app.listeners.CancelListener;
import com.bumptech.glide.Glide;

public final class OrderCallback implements ResultCallback {
    public final int type;
    public final HomeFragment fragment;

    @Override // app.api.ResultCallback
    public final void onError(String str) {
        switch (this.type) {
            // A failed fetch leaves the queue empty and shows the empty view, and tapping that
            // view reloads orders.
            case 0:
                HomeFragment homeFragment = this.fragment;
                homeFragment.loadingView.setVisibility(8);
                homeFragment.spinnerView.setVisibility(8);
                homeFragment.emptyView.setVisibility(0);
                return;
            case 1:
                // The report path uses the activity's loading dialog rather than the card overlay,
                // so only that dialog is dismissed here.
                MainActivity.instance.dismissLoading();
                MainActivity.instance.showToast(this.fragment.getString(R.string.report_failed));
                return;
            case 2:
                HomeFragment homeFragment2 = this.fragment;
                homeFragment2.loadingView.setVisibility(8);
                homeFragment2.spinnerView.setVisibility(8);
                // Both buttons wired to retry in this alert run fetchUserInfo, which repeats the
                // user check.
                MainActivity.instance.showAlert(homeFragment2.getString(R.string.connection_error), homeFragment2.getString(R.string.try_again), homeFragment2.getString(R.string.cancel), homeFragment2.getString(R.string.check_failed), new RetryListener(this, 0), new CancelListener(2), true);
                return;
            default:
                HomeFragment homeFragment3 = this.fragment;
                homeFragment3.loadingView.setVisibility(8);
                homeFragment3.spinnerView.setVisibility(8);
                DialogActionListener positiveListener = new DialogActionListener(this, 3);
                MainActivity.instance.showAlert(homeFragment3.getString(R.string.connection_error), homeFragment3.getString(R.string.try_again), homeFragment3.getString(R.string.cancel), homeFragment3.getString(R.string.check_failed), positiveListener, new CancelListener(2), true);
                return;
        }
    }

    @Override // app.api.ResultCallback
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                homeFragment.loadingView.setVisibility(8);
                homeFragment.spinnerView.setVisibility(8);
                GetOrderResponse getOrderResponse = (GetOrderResponse) obj;
                // A null order list shows the empty view and keeps the card's current image and
                // text. An empty list also sets the no-orders text, the image and the empty card
                // background.
                if (getOrderResponse.getOrders() != null) {
                    if (getOrderResponse.getOrders().isEmpty()) {
                        homeFragment.emptyView.setVisibility(0);
                        homeFragment.uniqueIdText.setText(homeFragment.getString(R.string.no_orders));
                        Glide.with(homeFragment.orderImage).load(2131165384).into(homeFragment.orderImage);
                        if (Build.VERSION.SDK_INT >= 31) {
                            Glide.with(homeFragment.blurredImage).load(2131165384).into(homeFragment.blurredImage);
                            homeFragment.blurredImage.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.CLAMP));
                        }
                        homeFragment.cardView.setBackground(homeFragment.requireContext().getDrawable(R.drawable.order_card_empty));
                        return;
                    }
                    // Orders are appended and the first is shown at once. The rest wait for the
                    // next-order button or a successful report.
                    homeFragment.orderQueue.addAll(getOrderResponse.getOrders());
                    homeFragment.showNextOrder();
                    return;
                }
                homeFragment.loadingView.setVisibility(8);
                homeFragment.spinnerView.setVisibility(8);
                homeFragment.emptyView.setVisibility(0);
                return;
            case 1:
                MainActivity.instance.dismissLoading();
                BaseResponse baseResponse = (BaseResponse) obj;
                // Any status other than "ok" is shown to the user exactly as a toast.
                if (baseResponse.getStatus().equals("ok")) {
                    ThemedActivity themedActivity = MainActivity.instance;
                    HomeFragment homeFragment2 = this.fragment;
                    themedActivity.showToast(homeFragment2.getString(R.string.order_reported));
                    // Clicking the next-order button runs showNextOrder, which fetches again if
                    // the queue is now empty.
                    homeFragment2.nextButton.performClick();
                    return;
                }
                MainActivity.instance.showToast(baseResponse.getStatus());
                return;
            case 2:
                HomeFragment homeFragment3 = this.fragment;
                homeFragment3.loadingView.setVisibility(8);
                homeFragment3.spinnerView.setVisibility(8);
                UserResponse userResponse = (UserResponse) obj;
                // A missing response or missing user info leads to a retry alert instead of a coin
                // request.
                if (userResponse == null || userResponse.getUserInfo() == null) {
                    MainActivity.instance.showAlert(homeFragment3.getString(R.string.connection_error), homeFragment3.getString(R.string.try_again), homeFragment3.getString(R.string.cancel), homeFragment3.getString(R.string.check_failed), new RetryListener(this, 1), new CancelListener(2), true);
                    return;
                }
                // The profile's counts arrive separately under stats, so they are copied onto the
                // user object before it is sent with the coin request.
                TikUser user = userResponse.getUserInfo().getUser();
                user.setFollower_count(userResponse.getUserInfo().getStats().getFollowerCount());
                user.setFollowing_count(userResponse.getUserInfo().getStats().getFollowingCount());
                user.setHeartCount(userResponse.getUserInfo().getStats().getHeartCount());
                HomeFragment.submitPost(homeFragment3, user);
                return;
            default:
                HomeFragment homeFragment4 = this.fragment;
                homeFragment4.loadingView.setVisibility(8);
                homeFragment4.spinnerView.setVisibility(8);
                PostModel postModel = (PostModel) obj;
                if (postModel != null) {
                    PostWeb data = postModel.getData();
                    // With post type 0 the response's item structure is mapped into a new PostWeb
                    // by hand. Any other value uses getData() as returned.
                    if (MyDatabase.getInstance().getSettings().getGet_post_type() == 0) {
                        data = new PostWeb();
                        data.setId(postModel.getItemInfo().getItemStruct().getId());
                        data.setCreate_time(postModel.getItemInfo().getItemStruct().getCreate_time());
                        data.setCover(postModel.getItemInfo().getItemStruct().getVideo().getCover());
                        data.setComment_count(postModel.getItemInfo().getItemStruct().getStats().getCommentCount());
                        data.setDigg_count(postModel.getItemInfo().getItemStruct().getStats().getDiggCount());
                        data.setPlay_count(postModel.getItemInfo().getItemStruct().getStats().getPlayCount());
                        data.setShare_count(postModel.getItemInfo().getItemStruct().getStats().getShareCount());
                        data.setVideo_id(postModel.getItemInfo().getItemStruct().getId());
                        Author author = new Author();
                        author.setId(postModel.getItemInfo().getItemStruct().getAuthor().getId());
                        author.setUnique_id(postModel.getItemInfo().getItemStruct().getAuthor().getUniqueId());
                        data.setAuthor(author);
                    }
                    // An empty id means the post could not be resolved, so the user sees only a
                    // toast and no request is made.
                    if (TextUtils.isEmpty(data.getId())) {
                        MainActivity.instance.showToast(homeFragment4.getString(R.string.post_not_found));
                    } else if ((HomeFragment.currentOrder.getLast_count() > 10000 && MyDatabase.getInstance().getSettings().getGet_post_type() == 0) || ((homeFragment4.rewardType == 1 && Integer.parseInt(data.getDigg_count()) > HomeFragment.currentOrder.getLast_count()) || (homeFragment4.rewardType == 2 && Integer.parseInt(data.getComment_count()) > HomeFragment.currentOrder.getLast_count()))) {
                        HomeFragment.submitPost(homeFragment4, data);
                    } else {
                        DialogActionListener negativeListener = new DialogActionListener(this, 1);
                        // The not-seen alert offers reopening the order (action 0) or moving to
                        // the next one (action 1).
                        MainActivity.instance.showAlert(homeFragment4.getString(R.string.action_not_seen), homeFragment4.getString(R.string.try_again), homeFragment4.getString(R.string.next_order), homeFragment4.getString(R.string.action_not_seen_message), new DialogActionListener(this, 0), negativeListener, true);
                    }
                } else {
                    // A null post model gets the connection-error alert, whose retry runs
                    // fetchUserInfo again.
                    DialogActionListener dialogActionListener = new DialogActionListener(this, 2);
                    MainActivity.instance.showAlert(homeFragment4.getString(R.string.connection_error), homeFragment4.getString(R.string.try_again), homeFragment4.getString(R.string.cancel), homeFragment4.getString(R.string.check_failed), dialogActionListener, new CancelListener(2), true);
                }
                return;
        }
    }

    public OrderCallback(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }
}
