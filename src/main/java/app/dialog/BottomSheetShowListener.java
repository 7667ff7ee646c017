/*
 * Opens a Material bottom sheet dialog at full screen height as soon as the dialog appears. Every
 * case of the switch, default included, runs the same steps: find the design_bottom_sheet view,
 * get its BottomSheetBehavior, set the peek height to the display height and expand the sheet. So
 * the kind value passed in does not change the outcome.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivia.tiktokfollower.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Selects a switch case. The dialog fragments in this package pass 0, 1, 2, 3 and 6, and 6
     * falls to the default case.
     */
    public final int kind;

    public BottomSheetShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                // The dialog must be a BottomSheetDialog that holds the Material design_bottom_sheet
                // view. Otherwise the cast or the behavior lookup fails.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                // Resources.getSystem() reports the metrics of the whole display rather than this
                // dialog's window. The peek height therefore equals the full screen height in
                // pixels, for example 2340 on a 1080 by 2340 screen, so even the collapsed state
                // is as tall as the screen.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather
                // than stopping at its peek height.
                behavior.setState(3);
                return;
            }
            case 1: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(3);
                return;
            }
            case 2: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(3);
                return;
            }
            case 3: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(3);
                return;
            }
            case 4: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(3);
                return;
            }
            case 5: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(3);
                return;
            }
            default: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet));
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(3);
                return;
            }
        }
    }
}
