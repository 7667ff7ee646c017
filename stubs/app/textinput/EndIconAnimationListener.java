// Declarations only (an animator update listener app.textinput.ClearTextEndIconDelegate names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package app.textinput;

import android.animation.ValueAnimator;

public final class EndIconAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public EndIconAnimationListener(ClearTextEndIconDelegate delegate, int kind) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        throw new UnsupportedOperationException();
    }
}
