// Stand-in: the shortened name of the order sheets' BottomSheetDialogFragment base.
package sheet;

import com.selvivia.tiktokfollower.R;

public class SheetFragment extends BaseSheetFragment {
    /** Gives the sheet the app's bottom-sheet theme. */
    public final void applyStyle() {
        setStyle(STYLE_NORMAL, R.style.SheetTheme);
    }
}
