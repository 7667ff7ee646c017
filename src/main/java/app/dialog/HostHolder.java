/*
 * Turns server answers into UI changes for four screens, and mode tells which: 0 the gift-code
 * sheet, 1 and 2 the order sheets, 3 the other-account search, and 4 the reward check in
 * HomeFragment. Each branch hides its progress indicator, casts the response to the model its
 * request returns, and checks that model. On success most branches store the new coin balance and
 * refresh MainActivity. owner and data are untyped, so mode must match the objects passed in or
 * the casts throw ClassCastException.
 */
package app.dialog;

import android.view.View;

import app.adapters.MultiClickListener;
import app.api.ResultCallback;
import app.textinput.InputContentHandler;
import app.listeners.CancelListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.BaseResponse;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.models.UserResponse;
import tiktok.profile.ActionClickListener;
import tiktok.profile.HomeFragment;
import tiktok.profile.LoadingAnimatorListener;

/**
 * Receives a server answer for its owner; mode picks the owner's kind and what is done with it.
 */
public final class HostHolder implements ResultCallback {
    /**
     * The screen that sent the request, cast to its type per mode.
     */
    public final Object owner;
    public final int mode;
    /**
     * In modes 0 and 3 this is the view holding the progress bar to hide, and in mode 4 it is
     * passed on to the retry listener; modes 1 and 2 do not read it.
     */
    public final Object data;

    public HostHolder(Object owner, int mode, Object data) {
        this.owner = owner;
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final void onSuccess(Object response) {
        switch (this.mode) {
            case 0: { // gift code from the credit sheet: the coins are stored, or the server's
                // refusal is shown.
                MenuDialogFragment sheet = (MenuDialogFragment) this.owner;
                ((View) this.data).findViewById(R.id.gift_code_pg).setVisibility(View.GONE);
                BaseResponse answer = (BaseResponse) response;
                // Only the exact status "ok" counts as success; any other status text is shown to
                // the user as it is.
                if (answer.getStatus().equals("ok")) {
                    // The coin value is written through updateCoin before refreshContent runs, so
                    // the refresh reads the new total.
                    MyDatabase.getInstance().updateCoin(answer.getCoin());
                    MainActivity.instance.refreshContent();
                    sheet.host.showToast(sheet.getString(R.string.gift_code_done));
                    sheet.dismiss();
                } else {
                    sheet.host.showToast(answer.getStatus());
                }
                break;
            }
            case 4: { // getCoin for HomeFragment: the coins are stored and the reward shown, or a
                // refusal offers to open the order again or to go to the next one.
                HomeFragment fragment = (HomeFragment) this.owner;
                fragment.loadingView.setVisibility(View.GONE);
                fragment.spinnerView.setVisibility(View.GONE);
                BaseResponse answer = (BaseResponse) response;
                if (answer.getStatus().equals("ok")) {
                    MyDatabase.getInstance().updateCoin(answer.getCoin());
                    MainActivity.instance.refreshContent();
                    fragment.animationView.addAnimatorListener(new LoadingAnimatorListener(this));
                    fragment.animationView.playAnimation();
                    MainActivity.instance.showToast(fragment.getString(R.string.reward_received, answer.getReward()));
                    // performClick moves straight on to the next order while the animation is
                    // still playing.
                    fragment.nextButton.performClick();
                } else {
                    // The status text becomes the alert's message. ActionClickListener with 0
                    // backs "try again" and with 1 backs "next order", in the same order as the
                    // button labels.
                    MainActivity.instance.showAlert(fragment.getString(R.string.action_not_seen), fragment.getString(R.string.try_again), fragment.getString(R.string.next_order), answer.getStatus(), new ActionClickListener(this, 0), new ActionClickListener(this, 1), true);
                }
                break;
            }
            case 1: // setOrder for FollowOrderDialog (1) or LikeOrderDialog (2): the coins left are
            case 2: { // stored and the sheet closed, or the server's refusal is shown.
                // The loading dialog is closed first, on success and refusal alike.
                MainActivity.instance.dismissLoading();
                // Either order sheet fits here, since only dismiss and getString of
                // BottomSheetDialogFragment are used.
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) this.owner;
                BaseResponse answer = (BaseResponse) response;
                if (answer.getStatus().equals("ok")) {
                    MyDatabase.getInstance().updateCoin(answer.getCoin());
                    MainActivity.instance.refreshContent();
                    sheet.dismiss();
                    MainActivity.instance.showToast(sheet.getString(R.string.order_registered));
                } else {
                    MainActivity.instance.showToast(answer.getStatus());
                }
                break;
            }
            case 3: { // other-account search: a found account goes to the sheet's handler
                // (InputContentHandler type 4), which binds the profile page.
                UserApproveDialogFragment sheet = (UserApproveDialogFragment) this.owner;
                ((View) this.data).findViewById(R.id.search_pg).setVisibility(View.GONE);
                UserResponse answer = (UserResponse) response;
                // A null userInfo is treated as "not found", not as an error.
                if (answer.getUserInfo() != null) {
                    TikUser user = answer.getUserInfo().getUser();
                    // The stats arrive in a separate object, so the counts are copied onto the
                    // user before it is handed on; for example, 1200 in stats becomes the user's
                    // follower_count.
                    user.setFollower_count(answer.getUserInfo().getStats().getFollowerCount());
                    user.setFollowing_count(answer.getUserInfo().getStats().getFollowingCount());
                    user.setHeartCount(answer.getUserInfo().getStats().getHeartCount());
                    // The sheet is closed before its handler runs, so the profile page opens with
                    // the search sheet already gone.
                    sheet.dismiss();
                    ((InputContentHandler) sheet.user).onConfirm(user);
                } else {
                    MainActivity.instance.showToast(sheet.getString(R.string.other_account_not_found));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onError(String message) {
        // The error message is never shown; each mode shows its own fixed text instead.
        switch (this.mode) {
            case 0: { // gift code request failed
                ((View) this.data).findViewById(R.id.gift_code_pg).setVisibility(View.GONE);
                ((MenuDialogFragment) this.owner).host.showToast(((MenuDialogFragment) this.owner).getString(R.string.timeout_error));
                break;
            }
            case 4: { // getCoin failed: retry the same claim (MultiClickListener action 9)
                HomeFragment fragment = (HomeFragment) this.owner;
                fragment.loadingView.setVisibility(View.GONE);
                fragment.spinnerView.setVisibility(View.GONE);
                // Retry sends the claim again through MultiClickListener with the same data, while
                // CancelListener kind 2 only closes the alert.
                MainActivity.instance.showAlert(fragment.getString(R.string.connection_error), fragment.getString(R.string.try_again), fragment.getString(R.string.cancel), fragment.getString(R.string.check_failed), new MultiClickListener(this, 9, this.data), new CancelListener(2), true);
                break;
            }
            case 1: // setOrder failed
            case 2: {
                MainActivity.instance.dismissLoading();
                // On failure the order sheet is not dismissed, so it stays open.
                MainActivity.instance.showToast(((BottomSheetDialogFragment) this.owner).getString(R.string.order_failed));
                break;
            }
            case 3: { // other-account search failed
                ((View) this.data).findViewById(R.id.search_pg).setVisibility(View.GONE);
                MainActivity.instance.showToast(((UserApproveDialogFragment) this.owner).getString(R.string.other_account_search_failed));
                break;
            }
            default:
                break;
        }
    }
}
