// Declarations only (an animator listener app.textinput.ClearTextEndIconDelegate names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package app.textinput;

import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public EndIconAnimatorListener(ClearTextEndIconDelegate delegate, int kind) {
    }
}
