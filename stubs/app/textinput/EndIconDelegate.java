// Declarations only (the end icon delegate base of the library copies in app.textinput), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package app.textinput;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;

public abstract class EndIconDelegate {
    public EndIconLayout endLayout;
    public EndIconLayout textInputLayout;
    public CheckableImageButton endIconView;

    /**
     * Here the layout argument is dropped and the fields stay null, while Material's end icon
     * delegate keeps the layout it is given.
     */
    public EndIconDelegate(EndIconLayout layout) {
    }

    public abstract void setUp();

    /**
     * The defaults here all throw, whereas Material's end icon delegate gives 0 or null or does
     * nothing.
     */
    public void updateState() {
        throw new UnsupportedOperationException();
    }

    public int getIconContentRes() {
        throw new UnsupportedOperationException();
    }

    public int getIconDrawableRes() {
        throw new UnsupportedOperationException();
    }

    public View.OnFocusChangeListener getEndIconFocusListener() {
        throw new UnsupportedOperationException();
    }

    public View.OnClickListener getClickListener() {
        throw new UnsupportedOperationException();
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        throw new UnsupportedOperationException();
    }

    public void setEditText(EditText editText) {
        throw new UnsupportedOperationException();
    }

    public void onFocusChanged(boolean visible) {
        throw new UnsupportedOperationException();
    }

    public void onLayoutChanged() {
        throw new UnsupportedOperationException();
    }

    public void refreshIconState() {
        throw new UnsupportedOperationException();
    }
}
