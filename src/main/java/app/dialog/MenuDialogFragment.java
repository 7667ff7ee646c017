/*
 * Bottom sheet fragment with two layouts chosen by variant. Variant 0 lists the users stored in
 * MyDatabase in a RecyclerView and has an add-account button. Any other variant shows the credit
 * menu with an animated image and a close button. Both variants expand the sheet through
 * BottomSheetShowListener and use SheetTheme.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.UserListAdapter;
import app.core.ThemedActivity;
import app.textinput.InputContentHandler;
import app.textinput.MultiClickListener;

import com.selvivia.tiktokfollower.MainActivity;
import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.db.MyDatabase;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class MenuDialogFragment extends BottomSheetDialogFragment {

    public final int variant;
    /**
     * Passed to UserListAdapter, and cast to MainActivity for nonzero variants. Those variants
     * therefore need host to be a MainActivity, or onCreateView throws ClassCastException.
     */
    public final ThemedActivity host;

    public MenuDialogFragment(ThemedActivity host, int variant) {
        super();
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Nonzero variants pass kind 3 and variant 0 passes kind 0. Both cases of
        // BottomSheetShowListener do the same expansion.
        if (this.variant != 0) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.setOnShowListener(new BottomSheetShowListener(3));
            return dialog;
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(0));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both branches set the sheet style after super.onCreate, so the base fragment is set up
        // first.
        if (this.variant != 0) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NORMAL, R.style.SheetTheme);
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SheetTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.variant != 0) {
            View view = inflater.inflate(R.layout.menu_credit, container, false);
            // The splashin animation starts on imageView6 each time the view is created.
            Animation coinanim = AnimationUtils.loadAnimation((MainActivity) this.host, R.anim.splashin);
            view.findViewById(R.id.imageView6).startAnimation(coinanim);
            view.findViewById(R.id.imageView6).setOnClickListener(new MultiClickListener(8, this));
            view.findViewById(R.id.close).setOnClickListener(new app.adapters.MultiClickListener(this, 7, view));
            return view;
        }
        View view2 = inflater.inflate(R.layout.login_bottom_dialog, container, false);
        RecyclerView list = (RecyclerView) view2.findViewById(R.id.user_list2);
        // Users are read from the database once, when the view is created, and handed to the
        // adapter with the host and an InputContentHandler of kind 3.
        UserListAdapter adapter = new UserListAdapter(MyDatabase.getInstance().userDao().getAll(), (ThemedActivity)this.host, new InputContentHandler(3, this));
        list.setAdapter(adapter);
        view2.findViewById(R.id.add_account).setOnClickListener(new MultiClickListener(6, this));
        return view2;
    }
}
