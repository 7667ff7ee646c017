/*
 * Runs one of a few fixed app actions on click, chosen by the kind given at construction: open the
 * credit sheet, open the support link, switch to the profile tab, or log out. Every kind works
 * through MainActivity.instance or the clicked view, and kind is the only state held. Any kind
 * without a case, such as 0 or 2, does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.MenuDialogFragment;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.ui.StartActivity;

/**
 * Click listener whose action is picked by kind (the one class that the code names in the
 * packages app.listeners, app.alerts, listener, listeners and main).
 */
public final class CancelListener implements View.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                // mainInviteLayout (the coin balance): the credit sheet, a MainActivity-hosted variant.
                MenuDialogFragment creditSheet = new MenuDialogFragment(MainActivity.instance, 1);
                // Being cancelable, the sheet closes on a back press or an outside tap.
                creditSheet.setCancelable(true);
                creditSheet.show(MainActivity.instance.getSupportFragmentManager(), null);
                break;
            case 3:
                // Ticket alert: the support page, when the server has given its link.
                try {
                    // A null link, or no app able to open it, throws here and is swallowed, so the
                    // tap then does nothing.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyDatabase.getInstance().getSettings().getSupport_link())));
                } catch (Exception ignored) {
                }
                break;
            case 6:
                // Add order: the profile tab, where orders are placed.
                MainActivity.instance.findViewById(R.id.profile_button).performClick();
                break;
            case 7:
                // Logout: nobody stays logged in and the app starts over at StartActivity.
                MainActivity.instance.prefsHolder.setLoggedIn(false);
                // The logged-in flag is already cleared when StartActivity is built, so it starts
                // without a session.
                Intent intent = new Intent(MainActivity.instance, StartActivity.class);
                // NEW_TASK with CLEAR_TASK drops every existing activity, so back cannot return to
                // MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainActivity.instance.startActivity(intent);
                MainActivity.instance.finish();
                break;
            default:
                // Kind 0: the overlay prompt's "not now", which only closes it (the sheet
                // dismisses itself).
                // Kind 2: the negative button of an alert, which only closes it.
                break;
        }
    }
}
