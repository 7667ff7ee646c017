/*
 * Gathers many unrelated callbacks behind one class. The kind chosen at construction, together
 * with the interface method the caller invokes, decides how target is cast and what happens.
 * Network results in onSuccess and onError update the invite, order history or start screens.
 * onRangeChanged reprices follow and like orders from a seek bar, and h logs profile-install
 * results. The menu methods schedule and cancel delayed work on a popup's handler. If kind and
 * target type do not match, the mismatch shows up as a ClassCastException at the cast.
 */
package app.start.handlers;

import L.p_2;
import L.t0_2;

import M.u_2;

import M0.w_2;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Q_2;
import androidx.fragment.app.s_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.BaseResponse;
import com.selvivia.tiktokfollower.models.GetOrderResponse;
import com.selvivia.tiktokfollower.models.InviteData;
import com.selvivia.tiktokfollower.models.LoginResponse;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.tools.jaygoo.OnRangeChangedListener;
import com.selvivia.tiktokfollower.tools.jaygoo.RangeSeekBar;
import com.selvivia.tiktokfollower.ui.InviteFriendsActivity;
import com.selvivia.tiktokfollower.ui.OrderHistoryActivity;
import com.selvivia.tiktokfollower.ui.StartActivity;

import app.adapters.MultiClickListener;
import app.adapters.OrderListAdapter;
import app.listeners.CancelListener;
import app.api.ResultCallback;
import app.dialog.FollowOrderDialog;
import app.dialog.LikeOrderDialog;

import j.E_2;
import j.o_2;
import j.x_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import k.H0_2;
import k.X_2;

public class MultiCallback implements ResultCallback, OnRangeChangedListener, H.a_2, c0.e_2, H0_2, x_2, j.k_2, X_2, u_2, p_2, n1.a_2 {
    /**
     * Selects the branch in onError, onSuccess, onRangeChanged and p. The values used here are 0,
     * 1, 2, 4 and 22, plus 11 and 28 from the later constructors. Any value not listed falls to
     * each switch's default.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind. It is an InviteFriendsActivity for kind 1, another
     * MultiCallback wrapping that activity for kind 0, a StartCallback in the default result
     * branch, or a map built by the later constructors.
     */
    public final Object target;

    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void onFollowStartTracking(RangeSeekBar view, boolean isLeft) {
    }

    private final void onLikeStartTracking(RangeSeekBar view, boolean isLeft) {
    }

    private final void onFollowStopTracking(RangeSeekBar view, boolean isLeft) {
    }

    private final void onLikeStopTracking(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public void a(j.m_2 menu, boolean z) {
        // The extra call is made only for E_2 menus, before forwarding; the forwarded call is
        // skipped when e is null.
        if (menu instanceof E_2) {
            ((E_2) menu).z.k().c(false);
        }
        x_2 callback = ((k.k_2) this.target).e;
        if (callback != null) {
            callback.a(menu, z);
        }
    }

    @Override
    public boolean b(j.m_2 menu) {
        k.k_2 presenter = (k.k_2) this.target;
        // Returning false for the presenter's own menu c keeps the call from being forwarded to e.
        if (menu == presenter.c) {
            return false;
        }
        ((E_2) menu).A_3.getClass();
        presenter.getClass();
        x_2 callback = presenter.e;
        if (callback != null) {
            return callback.b(menu);
        }
        return false;
    }

    @Override
    public void c(j.m_2 menu, o_2 item) {
        j.g popup = (j.g) this.target;
        // Clears every pending message on the popup's handler before possibly scheduling a new
        // one, so this method leaves at most one delayed runnable queued.
        popup.f.removeCallbacksAndMessages(null);
        ArrayList infos = popup.h;
        int size = infos.size();
        int i = 0;
        // Linear search for the entry whose b is this menu. i ends as -1 when none matches, and
        // the method then returns having only cleared the handler.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((j.f) infos.get(i)).b) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int next = i + 1;
        // The entry after the match is passed on, or null when the match is last. For example,
        // with three entries and a match at index 2, next is 3 and nextInfo is null.
        j.f nextInfo = next < infos.size() ? (j.f) infos.get(next) : null;
        j.e_2 runnable = new j.e_2(this, nextInfo, item, menu);
        // Posting with the menu as token lets m() cancel exactly this runnable through
        // removeCallbacksAndMessages(menu). It runs 200 ms after the current uptime.
        popup.f.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void d(j.m_2 menu) {
    }

    @Override
    public void onError(String message) {
        MultiCallback multiCallback;
        // Every branch first dismisses the screen's loading state, then reports the failure. Kinds
        // 0 to 2 ignore the message argument and show a fixed string.
        switch (this.kind) {
            case 0:
                // Kind 0 reaches the invite activity through an inner MultiCallback, so target
                // here is that callback and not the activity.
                multiCallback = (MultiCallback) this.target;
                ((InviteFriendsActivity) multiCallback.target).dismissLoading();
                InviteFriendsActivity inviteFriendsActivity = (InviteFriendsActivity) multiCallback.target;
                inviteFriendsActivity.showToast(inviteFriendsActivity.getString(R.string.unknown_reject));
                return;
            case 1:
                InviteFriendsActivity inviteFriendsActivity2 = (InviteFriendsActivity) this.target;
                inviteFriendsActivity2.dismissLoading();
                inviteFriendsActivity2.showToast(inviteFriendsActivity2.getString(R.string.timeout_error));
                return;
            case 2:
                OrderHistoryActivity orderHistoryActivity = (OrderHistoryActivity) this.target;
                orderHistoryActivity.swipeRefresh.setRefreshing(false);
                // 8 is View.GONE. The loading view is hidden along with stopping the swipe
                // spinner, so neither stays on screen after a failure.
                orderHistoryActivity.findViewById(R.id.loading).setVisibility(8);
                orderHistoryActivity.showToast(orderHistoryActivity.getString(R.string.timeout_error));
                return;
            default:
                StartCallback startCallback = (StartCallback) this.target;
                startCallback.activity.dismissLoading();
                StartActivity startActivity = startCallback.activity;
                // An empty or null message falls back to the generic unknown-error text. Retry is
                // wired to ForwardClickListener mode 1, while the null-response retry in onSuccess
                // uses mode 0.
                startActivity.showAlert(startActivity.getString(R.string.cancel), startActivity.getString(R.string.retry), startActivity.getString(R.string.ok), TextUtils.isEmpty(message) ? startActivity.getString(R.string.unknown_error) : message, new ForwardClickListener(this, 1), new CancelListener(2), false);
                return;
        }
    }

    @Override
    public boolean f(j.m_2 menu, MenuItem item) {
        return false;
    }

    @Override
    public boolean g(View view) {
        return false;
    }

    @Override
    public void h(int i, Serializable result) {
        String str;
        // Maps the install result code to its name for logging; 9 and any unknown code log an
        // empty string.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with result cast to Throwable, so for these codes
        // the caller must pass an exception. Every other code is logged at debug level and result
        // is ignored. Whatever the code, it is then stored as the receiver's result.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) result);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @java.lang.Override
    public void i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void j(int i) {
    }

    @Override
    public void k(int i) {
    }

    @java.lang.Override
    public void onSuccess(Object data) {
        MultiCallback multiCallback;
        // Each branch first ends the loading state. A null response then shows nothing for kinds 0
        // and 1, a timeout toast for kind 2 and a retry alert in the default branch.
        switch (this.kind) {
            case 0:
                multiCallback = (MultiCallback) this.target;
                ((InviteFriendsActivity) multiCallback.target).dismissLoading();
                BaseResponse baseResponse = (BaseResponse) data;
                if (baseResponse != null) {
                    // Status "ok" swaps the form for the done panel and stores the coin balance
                    // from the response in the local database.
                    if (baseResponse.getStatus().equals("ok")) {
                        ((InviteFriendsActivity) multiCallback.target).findViewById(R.id.form).setVisibility(8);
                        ((InviteFriendsActivity) multiCallback.target).findViewById(R.id.invite_done).setVisibility(0);
                        MyDatabase.getInstance().updateCoin(baseResponse.getCoin());
                        InviteFriendsActivity inviteFriendsActivity = (InviteFriendsActivity) multiCallback.target;
                        inviteFriendsActivity.showToast(inviteFriendsActivity.getString(R.string.invite_done));
                    } else {
                        // A status containing either marker text is shown, then sends the user
                        // back to MainActivity and finishes this screen. Any other status is only
                        // shown as a toast.
                        if (baseResponse.getStatus().contains("actions") || baseResponse.getStatus().contains("سکه")) {
                            ((InviteFriendsActivity) multiCallback.target).showToast(baseResponse.getStatus());
                            Intent intent = new Intent((InviteFriendsActivity) multiCallback.target, (Class<?>) MainActivity.class);
                            intent.setFlags(67108864);
                            ((InviteFriendsActivity) multiCallback.target).startActivity(intent);
                            ((InviteFriendsActivity) multiCallback.target).finish();
                            return;
                        }
                        ((InviteFriendsActivity) multiCallback.target).showToast(baseResponse.getStatus());
                    }
                    return;
                }
                return;
            case 1:
                InviteFriendsActivity inviteFriendsActivity2 = (InviteFriendsActivity) this.target;
                inviteFriendsActivity2.dismissLoading();
                InviteData inviteData = (InviteData) data;
                if (inviteData != null) {
                    // On "ok" the counts and code are filled in. The share, copy and done buttons
                    // get listeners that hold this callback, and the share and copy listeners also
                    // hold the same InviteData.
                    if (inviteData.getStatus().equals("ok")) {
                        ((AppCompatTextView) inviteFriendsActivity2.findViewById(R.id.coin_count)).setText(inviteData.getEarned_coins());
                        ((AppCompatTextView) inviteFriendsActivity2.findViewById(R.id.friends_count)).setText(inviteData.getInvited_count());
                        ((AppCompatTextView) inviteFriendsActivity2.findViewById(R.id.invite_code)).setText(inviteData.getInvite_code());
                        // Modes 0 and 1 select share and copy in InviteShareListener, and both
                        // read the activity from this callback's target.
                        inviteFriendsActivity2.findViewById(R.id.share).setOnClickListener(new InviteShareListener(this, inviteData, 0));
                        inviteFriendsActivity2.findViewById(R.id.copy).setOnClickListener(new InviteShareListener(this, inviteData, 1));
                        // Users already marked as invited see only the done panel; everyone else
                        // sees the form instead.
                        if (inviteData.isInvited()) {
                            inviteFriendsActivity2.findViewById(R.id.form).setVisibility(8);
                            inviteFriendsActivity2.findViewById(R.id.invite_done).setVisibility(0);
                        } else {
                            inviteFriendsActivity2.findViewById(R.id.form).setVisibility(0);
                            inviteFriendsActivity2.findViewById(R.id.invite_done).setVisibility(8);
                        }
                        AppCompatEditText appCompatEditText = (AppCompatEditText) inviteFriendsActivity2.findViewById(R.id.editText);
                        inviteFriendsActivity2.findViewById(R.id.done).setOnClickListener(new MultiClickListener(this, 2, appCompatEditText));
                    } else {
                        inviteFriendsActivity2.showToast(inviteData.getStatus());
                    }
                }
                return;
            case 2:
                OrderHistoryActivity orderHistoryActivity = (OrderHistoryActivity) this.target;
                orderHistoryActivity.swipeRefresh.setRefreshing(false);
                GetOrderResponse getOrderResponse = (GetOrderResponse) data;
                orderHistoryActivity.findViewById(R.id.loading).setVisibility(8);
                if (getOrderResponse != null && getOrderResponse.getOrders() != null) {
                    // An empty order list still installs a new adapter, so earlier rows are
                    // replaced, and it shows the empty placeholder.
                    if (getOrderResponse.getOrders().size() == 0) {
                        orderHistoryActivity.findViewById(R.id.empty).setVisibility(0);
                    } else {
                        orderHistoryActivity.findViewById(R.id.empty).setVisibility(8);
                    }
                    orderHistoryActivity.recyclerView.setAdapter(new OrderListAdapter(getOrderResponse.getOrders()));
                    // The layout animation is set and scheduled after the new adapter is
                    // installed, so the fresh rows animate in.
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(orderHistoryActivity, R.anim.recycle_anim);
                    orderHistoryActivity.recyclerView.setLayoutAnimation(loadLayoutAnimation);
                    orderHistoryActivity.recyclerView.getAdapter().notifyDataSetChanged();
                    orderHistoryActivity.recyclerView.scheduleLayoutAnimation();
                    return;
                } else {
                    orderHistoryActivity.showToast(orderHistoryActivity.getString(R.string.timeout_error));
                    return;
                }
            default:
                StartCallback startCallback = (StartCallback) this.target;
                startCallback.activity.dismissLoading();
                LoginResponse loginResponse = (LoginResponse) data;
                StartActivity startActivity = startCallback.activity;
                if (loginResponse != null) {
                    // A successful login marks the session as logged in and saves the returned
                    // token on the stored user. It then restarts StartActivity with a custom
                    // transition and finishes the current instance.
                    if (loginResponse.getStatus().equals("ok")) {
                        startActivity.prefsHolder.setLoggedIn(true);
                        TikUser user = MyDatabase.getInstance().getUser();
                        user.setToken(loginResponse.getToken());
                        MyDatabase.getInstance().userDao().update(user);
                        startActivity.startActivity(new Intent(startActivity, (Class<?>) StartActivity.class));
                        startActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out_back);
                        startActivity.finish();
                        return;
                    }
                    startActivity.showToast(loginResponse.getStatus());
                    return;
                }
                // A null login response is treated as a timeout and offers retry through
                // ForwardClickListener mode 0.
                startActivity.showAlert(startActivity.getString(R.string.cancel), startActivity.getString(R.string.retry), startActivity.getString(R.string.ok), startActivity.getString(R.string.timeout_error), new ForwardClickListener(this, 0), new CancelListener(2), false);
                return;
        }
    }

    /**
     * Cancels only the runnables posted with this menu as token, which is the delayed one queued
     * by c().
     */
    @Override
    public void m(j.m_2 menu, o_2 item) {
        ((j.g) this.target).f.removeCallbacksAndMessages(menu);
    }

    @Override
    public void n() {
        ((Q_2) this.target).a();
    }

    @Override
    public void o(int i, float f) {
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // The seek-bar offset is added to the configured minimum order. With min_follow_order 100,
        // coin_per_follow 2 and leftValue 50.7, the input shows 150 and the cost is (int)(150.7) *
        // 2 = 300 coins.
        switch (this.kind) {
            case 4:
                // inputChanged is cleared while the fields are written and set again at the end.
                // Any exception is swallowed, and a failure part-way leaves it false.
                try {
                    ((FollowOrderDialog) this.target).inputChanged = false;
                    ((FollowOrderDialog) this.target).countInput.setText(String.valueOf(((int) leftValue) + MyDatabase.getInstance().getSettings().getMin_follow_order()));
                    // The cast truncates the sum, not leftValue alone, so the minimum plus a
                    // fractional offset is rounded down once.
                    int cost = (int) (MyDatabase.getInstance().getSettings().getMin_follow_order() + leftValue) * MyDatabase.getInstance().getSettings().getCoin_per_follow();
                    ((FollowOrderDialog) this.target).txtCost.setText(cost + " " + ((FollowOrderDialog) this.target).getString(R.string.coin));
                    ((FollowOrderDialog) this.target).count = (int) (leftValue + MyDatabase.getInstance().getSettings().getMin_follow_order());
                    ((FollowOrderDialog) this.target).rangeBar.setIndicatorText(((FollowOrderDialog) this.target).count + " " + ((FollowOrderDialog) this.target).getString(R.string.follow));
                    ((FollowOrderDialog) this.target).totalCost = cost;
                    ((FollowOrderDialog) this.target).inputChanged = true;
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                // Like and comment orders share this branch. inChangeText plays the same role as
                // inputChanged above: it is cleared during the update and set back once all fields
                // are written.
                try {
                    ((LikeOrderDialog) this.target).inChangeText = false;
                    ((LikeOrderDialog) this.target).txtCount.setText(String.valueOf(((int) leftValue) + MyDatabase.getInstance().getSettings().getMin_like_order()));
                    // orderType 1 (like) is priced with coin_per_like, any other order type with
                    // coin_per_comment. Unlike the follow branch, the indicator text is not
                    // updated.
                    int cost = (int) (MyDatabase.getInstance().getSettings().getMin_like_order() + leftValue) * (((LikeOrderDialog) this.target).orderType == 1 ? MyDatabase.getInstance().getSettings().getCoin_per_like() : MyDatabase.getInstance().getSettings().getCoin_per_comment());
                    ((LikeOrderDialog) this.target).txtCost.setText(cost + " " + ((LikeOrderDialog) this.target).getString(R.string.coin));
                    ((LikeOrderDialog) this.target).count = (int) (leftValue + MyDatabase.getInstance().getSettings().getMin_like_order());
                    ((LikeOrderDialog) this.target).totalCost = cost;
                    ((LikeOrderDialog) this.target).inChangeText = true;
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        switch (this.kind) {
            case 4:
            default:
        }
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        switch (this.kind) {
            case 4:
            default:
        }
    }

    /**
     * Kind 22 replaces the sheet's insets callback.
     */
    @Override
    public t0_2 p(View v, t0_2 insets) {
        // Both branches return the insets unchanged. Kind 22 only rebuilds the sheet's m from its
        // i and these insets, then applies it to the dialog window.
        Object obj = this.target;
        switch (this.kind) {
            case 22:
                m1.e_2 sheetDialog = (m1.e_2) obj;
                m1.d_2 newCallback = new m1.d_2(sheetDialog.i, insets);
                sheetDialog.m = newCallback;
                newCallback.e(sheetDialog.getWindow());
                return insets;
            default:
                return insets;
        }
    }

    public void dismissPanel() {
        ((s_2) this.target).e.L();
    }

    /**
     * Kind 11 keeps a read-only copy of builder.a. Later changes to the builder's map do not show
     * up here, and writes through target throw UnsupportedOperationException.
     */
    public MultiCallback(w_2 builder) {
        this.kind = 11;
        this.target = Collections.unmodifiableMap(new HashMap(builder.a));
    }

    /**
     * Only kind 28 gets a B2.f built with minutes; every other kind starts with an empty,
     * insertion-ordered LinkedHashMap as target.
     */
    public MultiCallback(int i) {
        this.kind = i;
        switch (i) {
            case 28:
                this.target = new B2.f(TimeUnit.MINUTES);
                return;
            default:
                this.target = new LinkedHashMap();
                return;
        }
    }
}
