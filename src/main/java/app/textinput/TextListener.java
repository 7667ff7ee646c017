/*
 * Opens a LikeOrderDialog for the tapped post on MainActivity's fragment manager. Every type takes
 * this path, since case 3 and default share one branch.
 */
package app.textinput;

import androidx.fragment.app.DialogFragment;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.models.OnPostClick;
import com.selvivia.tiktokfollower.models.PostWeb;

import app.dialog.LikeOrderDialog;

/**
 * Post taps of a list with no page behind it; type 3 is the profile page's list before its posts
 * load, where a tapped post opens the like order sheet.
 */
public final class TextListener implements OnPostClick {
    public final int type;

    public TextListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(PostWeb post) {
        switch (this.type) {
            case 3:
            default:
                DialogFragment dialog = new LikeOrderDialog(post);
                // Being cancelable, the sheet can be closed without placing an order.
                dialog.setCancelable(true);
                dialog.show(MainActivity.instance.getSupportFragmentManager(), null);
                break;
        }
    }
}
