package app.start.handlers;

import android.view.View;

import com.selvivia.tiktokfollower.R;

/**
 * Like ProxyClickListener but reached through a MultiCallback. Its target must be a StartCallback
 * or the cast throws; both modes click the search button.
 */
public final class ForwardClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiCallback holder;

    public ForwardClickListener(MultiCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                StartCallback callback = (StartCallback) holder.target;
                callback.activity.findViewById(R.id.tv_inshallocal).performClick();
                break;
            }
            default: {
                StartCallback callback = (StartCallback) holder.target;
                callback.activity.findViewById(R.id.tv_inshallocal).performClick();
            }
        }
    }
}
