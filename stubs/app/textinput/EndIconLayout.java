// Declarations only (the end icon part of a TextInputLayout as the library copies in app.textinput name it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package app.textinput;

import android.content.Context;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public abstract class EndIconLayout {
    public CharSequence suffixText;
    public View.OnLongClickListener endIconLongClickListener;
    public CheckableImageButton endIconView;

    public abstract Context getContext();

    public abstract boolean isEndIconVisible();

    public abstract void setEndIconVisible(boolean visible);
}
