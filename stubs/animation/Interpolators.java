// Declarations only (Material's interpolators as app.textinput.ClearTextEndIconDelegate names them), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package animation;

import android.animation.TimeInterpolator;

public final class Interpolators {
    /**
     * These stay null here, unlike Material's, which hold ready interpolators.
     */
    public static TimeInterpolator DEFAULT_FADE;
    public static TimeInterpolator DEFAULT_SCALE;
}
