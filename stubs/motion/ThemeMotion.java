// Declarations only (Material's motion utils as app.textinput.ClearTextEndIconDelegate names them), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package motion;

import android.animation.TimeInterpolator;
import android.content.Context;

public final class ThemeMotion {
    /**
     * Throws here, while Material returns the themed value or else the fallback.
     */
    public static int resolveDuration(Context context, int attr, int fallback) {
        throw new UnsupportedOperationException();
    }

    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        throw new UnsupportedOperationException();
    }
}
