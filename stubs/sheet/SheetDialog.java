// Stand-in: the shortened name of Material's BottomSheetDialog; it only extends the real class.
package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialog extends BottomSheetDialog {
    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
