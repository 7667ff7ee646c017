/*
 * Click handler for ConfirmDialogFragment's buttons. Every kind dismisses the fragment first; kind
 * 0 then calls the positive listener, kind 1 calls the negative listener, and any other kind only
 * dismisses.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment owner;

    public DialogClickListener(ConfirmDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
        // Kinds 0 and 1 need the matching listener to be non-null, and ConfirmDialogFragment
        // creates them only in that case.
        case 0:
        {
            final ConfirmDialogFragment owner = this.owner;
            owner.dismiss();
            owner.positiveListener.onClick(view);
            break;
        }
        case 1:
        {
            final ConfirmDialogFragment owner = this.owner;
            owner.dismiss();
            owner.negativeListener.onClick(view);
            break;
        }
        default:
            final ConfirmDialogFragment owner = this.owner;
            owner.dismiss();
            break;
        }
    }
}
