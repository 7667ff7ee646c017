// Declarations only (an AndroidX piece app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package L;

import android.view.View;

public interface p_2 {
    t0_2 p(View view, t0_2 insets);
}
