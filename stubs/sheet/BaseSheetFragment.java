// Stand-in: the shortened name of Material's BottomSheetDialogFragment. It forwards the real
// calls to the shortened names the decompiled sheets override and call (M, P, Q, J, l).
package sheet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selvivia.tiktokfollower.R;

public class BaseSheetFragment extends BottomSheetDialogFragment {
    /** Gives the sheet the app's bottom-sheet theme. */
    public final void initSheet() {
        setStyle(STYLE_NORMAL, R.style.SheetTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SheetDialog(requireContext(), getTheme());
    }

    /** onCreateView without the saved state. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** setCancelable */
    public final void M(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** show */
    public final void P(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    /** dismiss */
    public final void Q() {
        dismiss();
    }

    /** startActivity */
    public final void J(Intent intent) {
        startActivity(intent);
    }

    /** getString */
    public final String l(int resId) {
        return getString(resId);
    }
}
