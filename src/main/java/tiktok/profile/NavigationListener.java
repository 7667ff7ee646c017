/*
 * Click handler for AccountFragment's menu rows, one instance per row with its action fixed at
 * construction. Actions 0 to 3 start screens in the app or show a dialog. Actions 4, 5 and any
 * other value open a link from the stored server settings in whatever app handles the view intent,
 * and show a failure toast when that launch throws.
 */
package tiktok.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.ui.InviteFriendsActivity;
import com.selvivia.tiktokfollower.ui.OrderHistoryActivity;
import com.selvivia.tiktokfollower.ui.StartActivity;

import app.dialog.UserApproveDialogFragment;
import app.textinput.InputContentHandler;

public final class NavigationListener implements View.OnClickListener {
    public final int action;
    public final AccountFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Opens StartActivity and then finishes MainActivity, so the main screen is not left
            // behind it. The flags and transition resources are passed as they stand.
            case 0:
                AccountFragment accountFragment = this.fragment;
                Intent intent = new Intent(MainActivity.instance, StartActivity.class);
                intent.setFlags(268468224);
                accountFragment.startActivity(intent);
                MainActivity.instance.overridePendingTransition(2130771998, 2130771999);
                MainActivity.instance.finish();
                return;
            case 1:
                AccountFragment accountFragment2 = this.fragment;
                accountFragment2.startActivity(new Intent(MainActivity.instance, OrderHistoryActivity.class));
                return;
            case 2:
                AccountFragment accountFragment3 = this.fragment;
                // Shows the approval dialog as cancelable, with an InputContentHandler tagged 4
                // that holds this fragment for the dialog's result.
                UserApproveDialogFragment dialog = new UserApproveDialogFragment(MainActivity.instance, new InputContentHandler(4, accountFragment3));
                dialog.setCancelable(true);
                dialog.show(MainActivity.instance.getSupportFragmentManager(), null);
                return;
            case 3:
                AccountFragment accountFragment4 = this.fragment;
                accountFragment4.startActivity(new Intent(MainActivity.instance, InviteFriendsActivity.class));
                return;
            case 4:
                AccountFragment accountFragment5 = this.fragment;
                // A missing or malformed link makes the launch throw, for example when no
                // installed app handles the URI. The catch turns that into a toast instead of a
                // crash.
                try {
                    accountFragment5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MyDatabase.getInstance().getSettings().getEarn_money_channel_link())));
                    return;
                } catch (Exception e) {
                    MainActivity.instance.showToast(accountFragment5.getString(R.string.link_open_failed));
                    return;
                }
            case 5:
                AccountFragment accountFragment6 = this.fragment;
                try {
                    accountFragment6.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MyDatabase.getInstance().getSettings().getChannel_link())));
                    return;
                } catch (Exception e) {
                    MainActivity.instance.showToast(accountFragment6.getString(R.string.link_open_failed));
                    return;
                }
            // Every action value above 5 lands here and opens the support link.
            default:
                AccountFragment accountFragment7 = this.fragment;
                try {
                    accountFragment7.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MyDatabase.getInstance().getSettings().getSupport_link())));
                    return;
                } catch (Exception e) {
                    MainActivity.instance.showToast(accountFragment7.getString(R.string.link_open_failed));
                    return;
                }
        }
    }

    public NavigationListener(AccountFragment accountFragment, int i) {
        this.action = i;
        this.fragment = accountFragment;
    }
}
