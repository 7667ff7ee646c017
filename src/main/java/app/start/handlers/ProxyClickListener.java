package app.start.handlers;

import android.view.View;

import com.selvivia.tiktokfollower.R;

/**
 * Retry for the user lookup. Both modes simulate a click on the search button so its own listener
 * runs again.
 */
public final class ProxyClickListener implements View.OnClickListener {
    public final int mode;
    public final StartCallback owner;

    public ProxyClickListener(StartCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                owner.activity.findViewById(R.id.tv_inshallocal).performClick();
                break;
            }
            default: {
                owner.activity.findViewById(R.id.tv_inshallocal).performClick();
            }
        }
    }
}
