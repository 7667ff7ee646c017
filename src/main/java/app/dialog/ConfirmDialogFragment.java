/*
 * Bottom sheet confirmation dialog with an HTML title and message, an optional image, and ok and
 * skip areas. onCreate applies SheetTheme, onCreateDialog attaches a show listener that expands
 * the sheet, and onCreateView fills the layout from the constructor's values. Clicks go through
 * DialogClickListener, which dismisses this fragment and then calls the stored positive or
 * negative listener. A null listener changes which views are shown and what the skip area does.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvivia.tiktokfollower.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import widget.StyledTextView;

public final class ConfirmDialogFragment extends BottomSheetDialogFragment {
    public final android.view.View.OnClickListener negativeListener;
    public final android.view.View.OnClickListener positiveListener;
    public final String titleHtml;
    public final String confirmLabel;
    public final String cancelLabel;
    public final String bodyHtml;
    /**
     * The constructor always sets this to Gravity.START, and onCreateView applies it to the
     * message text.
     */
    public final int gravity;
    /**
     * Resource id that Glide loads into dimage. A value of 0 means no image, and the image
     * container is then hidden.
     */
    public final int iconRes;

    public ConfirmDialogFragment(String title, String okText, String cancelText, String message, android.view.View.OnClickListener positiveListener, android.view.View.OnClickListener negativeListener, int imageUrl)
    {
        this.titleHtml = title;
        this.confirmLabel = okText;
        this.cancelLabel = cancelText;
        this.bodyHtml = message;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.gravity = Gravity.START;
        this.iconRes = imageUrl;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(1));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set in onCreate, before onCreateDialog builds the dialog, for
        // SheetTheme to apply to it.
        setStyle(STYLE_NORMAL, R.style.SheetTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.dialog_confirm_bottom, viewGroup, false);
        StyledTextView titleView = (StyledTextView) inflate.findViewById(R.id.dtitle);
        // Title and message are parsed as HTML in legacy mode, so tags such as <b> render as
        // styled text.
        titleView.setText(Html.fromHtml(this.titleHtml, Html.FROM_HTML_MODE_LEGACY));
        StyledTextView messageView = (StyledTextView) inflate.findViewById(R.id.dmessage);
        messageView.setText(Html.fromHtml(this.bodyHtml, Html.FROM_HTML_MODE_LEGACY));
        if (this.gravity != -1) {
            ((StyledTextView) inflate.findViewById(R.id.dmessage)).setGravity(this.gravity);
        }
        if (this.iconRes != 0) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so with no image the container
            // takes no space in the layout.
            inflate.findViewById(R.id.layimage).setVisibility(0);
            Glide.with(inflate).load(this.iconRes).into((ImageView) inflate.findViewById(R.id.dimage));
        } else {
            inflate.findViewById(R.id.layimage).setVisibility(8);
        }
        StyledTextView skipView = (StyledTextView) inflate.findViewById(R.id.bottom_skip);
        skipView.setText(this.cancelLabel);
        StyledTextView okView = (StyledTextView) inflate.findViewById(R.id.bottom_ok);
        okView.setText(this.confirmLabel);
        if (this.positiveListener != null) {
            inflate.findViewById(R.id.layok).setOnClickListener(new DialogClickListener(this, 0));
        } else {
            // With no positive listener, the ok area gets no click listener and this view is
            // hidden.
            inflate.findViewById(2131296739).setVisibility(8);
        }
        if (this.negativeListener != null) {
            inflate.findViewById(R.id.layskip).setOnClickListener(new DialogClickListener(this, 1));
        } else {
            inflate.findViewById(2131296674).setVisibility(8);
            // Kind 2 only dismisses, so the skip area still closes the sheet when no negative
            // listener was given.
            inflate.findViewById(R.id.layskip).setOnClickListener(new DialogClickListener(this, 2));
        }
        return inflate;
    }
}
