/*
 * Handles three start-screen buttons, chosen by mode. Mode 0 shows a help dialog with HTML guide
 * text, mode 1 validates the username and starts a user search, and any other mode opens the
 * send-ticket alert.
 */
package app.start.handlers;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.CancelListener;
import app.textinput.MultiClickListener;

import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.connection.TikTokRequests;
import com.selvivia.tiktokfollower.ui.StartActivity;

public final class StartClickListener implements View.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public StartClickListener(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Dialog dialog = new Dialog(activity);
                // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
                // dialog throws.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.custom_dialog);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(0));
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The transparent
                // background leaves the look of the dialog to its own layout.
                window.setLayout(-1, -2);
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
                ((TextView) dialog.findViewById(R.id.textView)).setText(Html.fromHtml(activity.getString(R.string.guide_string), Html.FROM_HTML_MODE_LEGACY));
                dialog.findViewById(R.id.close).setOnClickListener(new MultiClickListener(5, dialog));
                dialog.show();
                break;
            case 1:
                // A search is only attempted once the AcceptPolicy flag is set; otherwise the
                // accept-condition toast is shown.
                if (((SharedPreferences) activity.prefsHolder.value).getBoolean("AcceptPolicy", false)) {
                    EditText editText = (EditText) activity.findViewById(R.id.username);
                    // The trimmed username must have at least four characters. For example, "  abc
                    // " trims to 3 characters and gets the too-short toast.
                    if (editText.getText().toString().trim().length() > 3) {
                        // The searching indicator also acts as a guard: while it is visible,
                        // further taps do nothing, so repeated taps do not start a second search.
                        if (activity.findViewById(R.id.searching).getVisibility() == View.GONE) {
                            activity.findViewById(R.id.searching).setVisibility(View.VISIBLE);
                            String trim = editText.getText().toString().trim();
                            new TikTokRequests();
                            // StartCallback with mode 3 receives the search result.
                            TikTokRequests.searchUser(trim, new StartCallback(activity, 3));
                            return;
                        }
                        return;
                    }
                    activity.showToast(activity.getString(R.string.username_short_error));
                    return;
                }
                activity.showToast(activity.getString(R.string.accept_condition));
                return;
            default:
                // The ticket alert passes no negative text or listener, and CancelListener mode 3
                // handles its button.
                activity.showAlert(activity.getString(R.string.send_ticket), activity.getString(R.string.send_ticket_text), "", activity.getString(R.string.ticket_title), new CancelListener(3), null, true);
                return;
        }
    }
}
