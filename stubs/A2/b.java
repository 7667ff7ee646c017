// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package A2;

import android.widget.EditText;

public final class b {
    public b(EditText editText) {
    }
}
