// Declarations only (the bottom sheet insets callback app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package m1;

import android.view.View;
import android.view.Window;

import L.t0_2;

public final class d_2 {
    public d_2(View bottomSheet, t0_2 insets) {
    }

    public void e(Window window) {
        throw new UnsupportedOperationException();
    }
}
