package tiktok.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivia.tiktokfollower.MainActivity;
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
            case 0:
                AccountFragment accountFragment = this.fragment;
                Intent intent = new Intent(MainActivity.instance, StartActivity.class);
                intent.setFlags(268468224);
                accountFragment.J(intent);
                MainActivity.instance.overridePendingTransition(2130771998, 2130771999);
                MainActivity.instance.finish();
                return;
            case 1:
                AccountFragment accountFragment2 = this.fragment;
                accountFragment2.J(new Intent(MainActivity.instance, OrderHistoryActivity.class));
                return;
            case 2:
                AccountFragment accountFragment3 = this.fragment;
                UserApproveDialogFragment dialog = new UserApproveDialogFragment(MainActivity.instance, new InputContentHandler(4, accountFragment3));
                dialog.M(true);
                dialog.P(MainActivity.instance.k());
                return;
            case 3:
                AccountFragment accountFragment4 = this.fragment;
                accountFragment4.J(new Intent(MainActivity.instance, InviteFriendsActivity.class));
                return;
            case 4:
                AccountFragment accountFragment5 = this.fragment;
                try {
                    accountFragment5.J(new Intent("android.intent.action.VIEW", Uri.parse(MyDatabase.getInstance().getSettings().getEarn_money_channel_link())));
                    return;
                } catch (Exception e) {
                    MainActivity.instance.showToast(accountFragment5.l(2131755109));
                    return;
                }
            case 5:
                AccountFragment accountFragment6 = this.fragment;
                try {
                    accountFragment6.J(new Intent("android.intent.action.VIEW", Uri.parse(MyDatabase.getInstance().getSettings().getChannel_link())));
                    return;
                } catch (Exception e) {
                    MainActivity.instance.showToast(accountFragment6.l(2131755109));
                    return;
                }
            default:
                AccountFragment accountFragment7 = this.fragment;
                try {
                    accountFragment7.J(new Intent("android.intent.action.VIEW", Uri.parse(MyDatabase.getInstance().getSettings().getSupport_link())));
                    return;
                } catch (Exception e) {
                    MainActivity.instance.showToast(accountFragment7.l(2131755109));
                    return;
                }
        }
    }

    public NavigationListener(AccountFragment accountFragment, int i) {
        this.action = i;
        this.fragment = accountFragment;
    }
}
