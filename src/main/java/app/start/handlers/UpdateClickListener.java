/*
 * Opens the update URL from BaseInfo with an ACTION_VIEW intent, in whatever app handles it. Mode
 * 0 starts the intent directly, so an exception thrown by startActivity leaves onClick. Every
 * other mode catches the exception and shows a no-internet toast instead.
 */
package app.start.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.models.BaseInfo;
import com.selvivia.tiktokfollower.ui.StartActivity;

import app.holders.ActivityHolder;

public final class UpdateClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityHolder holder;
    public final BaseInfo info;

    public UpdateClickListener(ActivityHolder holder, BaseInfo info, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUpdate_url()));
                ((StartActivity) holder.activity).startActivity(i);
                break;
            }
            default: {
                StartActivity activity = (StartActivity) holder.activity;
                // This catch covers ActivityNotFoundException, which startActivity throws when no
                // installed app can open the URL.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUpdate_url())));
                } catch (Exception e) {
                    activity.showToast(activity.getString(R.string.no_internet));
                }
            }
        }
    }
}
