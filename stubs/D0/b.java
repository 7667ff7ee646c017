// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package D0;

import android.content.Context;

public final class b {
    public b(Context context, int kind, boolean flag) {
    }
}
