/*
 * Routes many unrelated click handlers through one View.OnClickListener. The constructor stores a
 * target, an integer action and a data object, and onClick switches on the action to cast both to
 * the types that branch expects. The branches switch the active stored account, forward post
 * clicks, and submit gift codes or user searches to request classes with a callback holder. Others
 * toggle stored preference flags or open a URL from a model in a viewer activity. A mismatched
 * action, target and data set fails with ClassCastException at click time, so callers must pass
 * exactly the types each case casts to.
 */
package app.adapters;

import tasks.DelayedPostRunnable;
import app.core.ComponentHolder;
import app.core.ThemedActivity;
import app.dialog.HostHolder;
import app.dialog.MenuDialogFragment;
import app.dialog.UserApproveDialogFragment;
import app.start.handlers.MultiCallback;
import app.start.handlers.StartCallback;
import tiktok.profile.AccountFragment;
import tiktok.profile.HomeFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.connection.TikTokRequests;
import com.selvivia.tiktokfollower.models.Alert;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.BaseInfo;
import com.selvivia.tiktokfollower.models.PostWeb;
import com.selvivia.tiktokfollower.models.TikUser;
import com.selvivia.tiktokfollower.ui.InviteFriendsActivity;
import com.selvivia.tiktokfollower.ui.StartActivity;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Its type depends on the action; for example, action 0 needs a UserListAdapter and action 9 a
     * HostHolder whose owner is a HomeFragment.
     */
    public final Object target; // context / activity / handler / fragment
    public final Object data;   // kind of model or view to operate on
    /**
     * Any value other than 0 to 9 falls through to the default branch, which treats target as an
     * AccountFragment.
     */
    public final int action;    // unified operation type

    public MultiClickListener(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: { // UserListAdapter
                UserListAdapter adapter = (UserListAdapter) target;
                TikUser user = (TikUser) data;
                int pId = user.getP_id();
                ComponentHolder prefs = adapter.prefs;
                ((SharedPreferences) prefs.value).edit().putInt("ActiveID", pId).apply();
                prefs.setLoggedIn(true);
                // Only choosing a different account restarts at StartActivity; choosing the
                // already active one skips the restart.
                if (user.getP_id() != adapter.activeId) {
                    ThemedActivity activity = adapter.activity;
                    activity.startActivity(new Intent(activity, StartActivity.class));
                    activity.overridePendingTransition(2130771998, 2130771999);
                    activity.finish();
                }
                // Reached in both cases, including after finish() has been called on the activity.
                adapter.listener.onConfirm(user);
                break;
            }
            case 1: { // PostListAdapter
                PostAdapter postAdapter = (PostAdapter) target;
                PostWeb post = (PostWeb) data;
                postAdapter.listener.onClick(post);
                break;
            }
            case 2: { // MultiCallback
                MultiCallback handler = (MultiCallback) target;
                AppCompatEditText codeEdit = (AppCompatEditText) data;
                int length = codeEdit.getText().toString().trim().length();
                InviteFriendsActivity inviteFriendsActiv = (InviteFriendsActivity) handler.target;
                // Only a code of exactly 8 characters after trimming is submitted. For example, "
                // ABCD1234 " trims to 8 and is sent, while 7 characters show the toast. The
                // MultiCallback with action 0 wraps this same handler, so the reply comes back to
                // it.
                if (length == 8) {
                    inviteFriendsActiv.showLoadingDialog();
                    new ServerRequests().registerGiftCode(codeEdit.getText().toString().trim(), new MultiCallback(0, handler));
                } else {
                    inviteFriendsActiv.showToast(inviteFriendsActiv.getString(2131755112));
                }
                break;
            }
            case 3: { // StartActivity
                ComponentHolder prefsHolder = ((StartActivity) target).prefsHolder;
                // A missing AcceptPolicy key counts as false, so the first click stores true. The
                // stored value is inverted and the radio button is set to match, so the button
                // mirrors the preference rather than its own checked state.
                boolean accepted = ((SharedPreferences) prefsHolder.value).getBoolean("AcceptPolicy", false);
                CompoundButton policyBox = (RadioButton) data;
                SharedPreferences preferences = (SharedPreferences) prefsHolder.value;
                if (accepted) {
                    preferences.edit().putBoolean("AcceptPolicy", false).apply();
                    policyBox.setChecked(false);
                } else {
                    preferences.edit().putBoolean("AcceptPolicy", true).apply();
                    policyBox.setChecked(true);
                }
                break;
            }
            case 4: { // StartCallbackHandler
                StartActivity activity = ((StartCallback) target).activity;
                // A logged-in user is sent to MainActivity first. The code does not return, so the
                // alert's button URL below is still opened when present.
                if (activity.prefsHolder.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.overridePendingTransition(2130771998, 2130771999);
                    activity.finish();
                }
                Alert currentAlert = (Alert) data;
                // Only a non-empty button text opens button_info. Any exception from parsing or
                // launching, such as no activity to handle the URI, is swallowed and the click
                // does nothing more.
                if (!TextUtils.isEmpty(currentAlert.getButton_text())) {
                    try {
                        Uri uri = Uri.parse(currentAlert.getButton_info());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 5: { // StartCallbackHandler
                // Cases 5 and 6 differ only in the model type whose update_url is opened. Any
                // exception from parsing or launching is ignored.
                AppInfo appInfo = (AppInfo) data;
                StartCallback handler = (StartCallback) target;
                try {
                    Uri uri = Uri.parse(appInfo.getUpdate_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    handler.activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            }
            case 6: { // StartCallbackHandler
                BaseInfo baseInfo = (BaseInfo) data;
                StartCallback handler = (StartCallback) target;
                try {
                    Uri uri = Uri.parse(baseInfo.getUpdate_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    handler.activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            }
            case 7: { // MenuDialogFragment
                MenuDialogFragment fragment = (MenuDialogFragment) target;
                View containerView = (View) data;
                EditText codeEditt = containerView.findViewById(2131296526);
                // The required length here is 5, unlike the 8 of case 2. On success, gift_code_pg
                // is shown and the reply arrives through a HostHolder with action 0 that carries
                // this container view.
                if (codeEditt.getText().toString().trim().length() == 5) {
                    containerView.findViewById(R.id.gift_code_pg).setVisibility(View.VISIBLE);
                    new ServerRequests().registerGiftCode(codeEditt.getText().toString().trim(), new HostHolder(fragment, 0, containerView));
                } else {
                    String strr = fragment.getString(R.string.gift_code_length);
                    ((MainActivity) fragment.host).showToast(strr);
                }
                break;
            }
            case 8: { // UserApproveDialogFragment
                UserApproveDialogFragment fragment = (UserApproveDialogFragment) target;
                View containerView = (View) data;
                EditText codeEditt = containerView.findViewById(2131296925);
                // While search_pg is visible, clicks are ignored, which blocks duplicate searches.
                // This branch only ever makes it visible.
                if (containerView.findViewById(R.id.search_pg).getVisibility() != View.VISIBLE) {
                    // More than 2 trimmed characters are required; for example, "abc" starts a
                    // search and "ab" shows search_too_short.
                    if (codeEditt.getText().toString().trim().length() > 2) {
                        containerView.findViewById(R.id.search_pg).setVisibility(View.VISIBLE);
                        new TikTokRequests();
                        TikTokRequests.searchUser(codeEditt.getText().toString().trim(), new HostHolder(fragment, 3, containerView));
                    } else {
                        String strr = fragment.getString(R.string.search_too_short);
                        ((MainActivity) fragment.host).showToast(strr);
                    }
                }
                break;
            }
            case 9: { // HostHolder
                HostHolder holder = (HostHolder) target;
                // data is passed unchanged to the static submitPost together with the holder's
                // owner.
                HomeFragment.submitPost((HomeFragment) holder.owner, data);
                break;
            }
            default: { // AccountFragment
                AccountFragment fragment = (AccountFragment) target;
                View containerView = (View) data;
                // DarkMode defaults to true when unset, so the first click turns it off. The
                // checkbox and the preference are both set to the inverse. A DelayedPostRunnable
                // with action 9 for the fragment is then posted 600 ms later on the current
                // thread's looper.
                if (((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", Context.MODE_PRIVATE).getBoolean("DarkMode", true)) {
                    ((AppCompatCheckBox) containerView.findViewById(R.id.appCompatCheckBox)).setChecked(false);
                    ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", Context.MODE_PRIVATE).edit().putBoolean("DarkMode", false).apply();
                } else {
                    ((AppCompatCheckBox) containerView.findViewById(R.id.appCompatCheckBox)).setChecked(true);
                    ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", Context.MODE_PRIVATE).edit().putBoolean("DarkMode", true).apply();
                }
                new Handler().postDelayed(new DelayedPostRunnable(9, fragment), 600);
                break;
            }
        }
    }
}
