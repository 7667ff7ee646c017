/*
 * Keeps an order dialog's range bar in step with the number typed into its count field. Kind 0
 * serves FollowOrderDialog with the minimum follow order; any other kind serves LikeOrderDialog
 * with the minimum like order, and both branches run the same logic. Only onTextChanged acts, and
 * only while the dialog's change flag is set. OrderCountClickListener and
 * OrderCountLongClickListener set that flag for the follow dialog.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvivia.tiktokfollower.db.MyDatabase;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class OrderCountTextWatcher implements TextWatcher {

    public final BottomSheetDialogFragment owner;
    /**
     * Chooses the type that owner is cast to: owner must be a FollowOrderDialog for kind 0 and a
     * LikeOrderDialog for any other kind.
     */
    public final int kind;

    public OrderCountTextWatcher(BottomSheetDialogFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * afterTextChanged and beforeTextChanged do nothing for any kind.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (kind) {
            case 0: {
                final FollowOrderDialog dialog = (FollowOrderDialog) owner;
                try {
                    if (dialog.inputChanged) {
                        // Progress runs from 0 at the minimum to maxProgress at maxCount. With a
                        // minimum of 10 and maxCount 500, maxProgress is 490, and typing 120 sets
                        // progress to 110.
                        int maxProgress = dialog.maxCount - MyDatabase.getInstance().getSettings().getMin_follow_order();
                        String s = dialog.countInput.getText().toString();
                        boolean drawableAdvanced;
                        try {
                            // This parse only checks that the text is a valid int. The value
                            // itself is read through CountInput.parse.
                            Integer.parseInt(s);
                            drawableAdvanced = true;
                        } catch (Exception ignored) {
                            drawableAdvanced = false;
                        }

                        // From the minimum up to maxCount, the bar moves to count minus the
                        // minimum. Above maxCount, the bar is pinned and the text is reset to
                        // maxCount, which calls this watcher again with a valid value.
                        if (drawableAdvanced && CountInput.parse(dialog.countInput) >= MyDatabase.getInstance().getSettings().getMin_follow_order()) {
                            if (CountInput.parse(dialog.countInput) <= dialog.maxCount) {
                                dialog.rangeBar.setProgress(CountInput.parse(dialog.countInput) - MyDatabase.getInstance().getSettings().getMin_follow_order());
                                return;
                            }
                            dialog.rangeBar.setProgress(maxProgress);
                            dialog.countInput.setText(String.valueOf(dialog.maxCount));
                            return;
                        }
                        // Below the minimum, count is stored from the input and the bar is
                        // left alone.
                        dialog.count = CountInput.parse(dialog.countInput);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception in the block clears inputChanged, so later typing is ignored
                    // until a click listener sets the flag again.
                    dialog.inputChanged = false;
                    return;
                }
            }
            default: {
                final LikeOrderDialog dialog2 = (LikeOrderDialog) owner;
                try {
                    // Same steps as kind 0, using LikeOrderDialog's inChangeText, txtCount and the
                    // minimum like order. integer_cond[0] starts false and stays false when
                    // parsing fails.
                    if (dialog2.inChangeText) {
                        int maxProgress2 = dialog2.maxCount - MyDatabase.getInstance().getSettings().getMin_like_order();
                        String s2 = dialog2.txtCount.getText().toString();
                        final boolean[] integer_cond = {false};
                        try {
                            Integer.parseInt(s2);
                            integer_cond[0] = true;
                        } catch (Exception e2) {
                        }

                        if (integer_cond[0] && CountInput.parse(dialog2.txtCount) >= MyDatabase.getInstance().getSettings().getMin_like_order()) {
                            if (CountInput.parse(dialog2.txtCount) <= dialog2.maxCount) {
                                dialog2.rangeBar.setProgress(CountInput.parse(dialog2.txtCount) - MyDatabase.getInstance().getSettings().getMin_like_order());
                                return;
                            }
                            dialog2.rangeBar.setProgress(maxProgress2);
                            dialog2.txtCount.setText(String.valueOf(dialog2.maxCount));
                            return;
                        }
                        // Below the minimum like order, or when the text is not an int, count
                        // takes CountInput.parse's value and the bar does not move.
                        dialog2.count = CountInput.parse(dialog2.txtCount);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    // An exception clears inChangeText, so this branch ignores later edits until
                    // the flag is set again.
                    dialog2.inChangeText = false;
                    return;
                }
            }
        }
    }

    private void noopAfterEdit(Editable s) { }
    private void noopBeforeEdit(Editable s) { }
    private void noopChanged(int start, int before, int count, CharSequence cs) { }
    private void noopChange(int start, int before, int count, CharSequence cs) { }
}
