/*
 * Handles the share and copy buttons for an invite. Mode 0 opens a system share chooser with a
 * message built from the invite's share link and code. Any other mode copies the invite code to
 * the clipboard and shows a toast. Both paths reach the activity through owner.target, which must
 * be an InviteFriendsActivity.
 */
package app.start.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.models.InviteData;
import com.selvivia.tiktokfollower.ui.InviteFriendsActivity;

public final class InviteShareListener implements View.OnClickListener {
    public final int mode;
    public final MultiCallback owner;
    public final InviteData invite;

    public InviteShareListener(MultiCallback owner, InviteData invite, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.invite = invite;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException unless the owning callback was built with the
                // invite activity as its target.
                InviteFriendsActivity activity = (InviteFriendsActivity) owner.target;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                String shareText = "\ud83d\udc4dFree TikTok followers, likes and comments\n\u2705Tik Followers:\n"
                        + invite.getShare_link() + "\n\n\ud83c\udf81Type this code in app to receive 100 free coins: "
                        + invite.getInvite_code();
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                // Wrapping the intent in a chooser lets the user pick the receiving app each time
                // instead of reusing a default.
                Intent createChooser = Intent.createChooser(shareIntent, "Share using");
                activity.startActivity(createChooser);
                break;
            default:
                InviteFriendsActivity copyActivity = (InviteFriendsActivity) owner.target;
                ClipboardManager cm = (ClipboardManager) copyActivity.getSystemService("clipboard");
                cm.setPrimaryClip(ClipData.newPlainText("code", invite.getInvite_code()));
                copyActivity.showToast(copyActivity.getString(R.string.code_copied));
                break;
        }
    }
}
