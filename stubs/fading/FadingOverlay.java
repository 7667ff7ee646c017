// Declarations only (the fading overlay app.textinput.AnimationUpdateDispatcher names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package fading;

import android.graphics.drawable.Drawable;

public abstract class FadingOverlay {
    public Drawable drawable;
    public float alphaFraction;
}
