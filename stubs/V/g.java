// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package V;

import android.widget.TextView;

public final class g {
    public g(TextView textView) {
    }
}
