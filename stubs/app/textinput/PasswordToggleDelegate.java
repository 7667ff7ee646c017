// Declarations only (the password toggle end icon delegate app.textinput.MultiClickListener names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package app.textinput;

import android.widget.EditText;

public abstract class PasswordToggleDelegate extends EndIconDelegate {
    public EditText editText;

    public PasswordToggleDelegate(EndIconLayout layout) {
        super(layout);
    }
}
