/*
 * Bottom sheet fragment with two uses, fixed by which constructor built it. Kind 0 shows a user's
 * avatar, name, and follower, following and like counts, with an approve button. Kind 1 inflates
 * update_dialog and wires one of its views to a click listener. Both kinds apply SheetTheme and
 * expand the sheet on show.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.start.handlers.UserConfirmHandler;
import app.textinput.InputContentHandler;
import app.textinput.MultiClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.models.TikUser;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class UserApproveDialogFragment extends BottomSheetDialogFragment {

    public final int kind;
    /**
     * Holds a TikUser for kind 0 and an InputContentHandler for kind 1, so it is typed as Object
     * and cast only in the kind 0 view.
     */
    public final Object user;
    /**
     * Holds a UserConfirmHandler for kind 0 and a MainActivity for kind 1.
     */
    public final Object host;

    public UserApproveDialogFragment(TikUser tiktokUser, UserConfirmHandler confirmListener) {
        super();
        this.kind = 0;
        this.user = tiktokUser;
        this.host = confirmListener;
    }

    public UserApproveDialogFragment(MainActivity mainActivity, InputContentHandler manager) {
        super();
        this.kind = 1;
        this.host = mainActivity;
        this.user = manager;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.kind != 0) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // Kind 6 falls to BottomSheetShowListener's default case, which expands the sheet the
            // same way as kind 2.
            dialog.setOnShowListener(new BottomSheetShowListener(6));
            return dialog;
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(2));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both kinds set the sheet style after super.onCreate, so the base setup comes first.
        if (this.kind != 0) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NORMAL, R.style.SheetTheme);
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SheetTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.kind != 0) {
            View view = inflater.inflate(R.layout.update_dialog, container, false);
            // This view is found by a raw resource id and gets a kind 8 listener that also
            // receives the inflated view.
            view.findViewById(2131296795).setOnClickListener(new app.adapters.MultiClickListener(this, 8, view));
            return view;
        }
        View view_auser = inflater.inflate(R.layout.dialog_approve_user, container, false);
        // This cast holds only for kind 0, where the first constructor stored a TikUser.
        TikUser tikUser = (TikUser) this.user;
        ((RequestBuilder) Glide.with(view_auser.findViewById(R.id.appuser_pic)).load(tikUser.getAvatarThumb()).placeholder(2131165333)).into((ImageView) view_auser.findViewById(R.id.appuser_pic));
        ((TextView) view_auser.findViewById(R.id.appuser_unik)).setText(tikUser.getUniqueId());
        ((TextView) view_auser.findViewById(R.id.appuser_account)).setText(Html.fromHtml("You must be logged in to TikTok application with this account <b>\u00ab" + tikUser.getUniqueId() + "\u00bb</b><br>Do you approve this account?", Html.FROM_HTML_MODE_LEGACY));
        ((TextView) view_auser.findViewById(R.id.us_followers)).setText(String.valueOf(tikUser.getFollower_count()));
        ((TextView) view_auser.findViewById(R.id.us_following)).setText(String.valueOf(tikUser.getFollowing_count()));
        ((TextView) view_auser.findViewById(R.id.us_like)).setText(String.valueOf(tikUser.getHeartCount()));
        // The approve button's listener gets kind 7 and this fragment. host, the
        // UserConfirmHandler, is not used in this method.
        view_auser.findViewById(R.id.appuser_btnok).setOnClickListener(new MultiClickListener(7, this));
        return view_auser;
    }
}
