// Declarations only (the cross-fade targets app.textinput.MultiAnimatorUpdateListener names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package crossfade;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class FadeTargets {
    public Drawable first;
    public Drawable second;
    public View view;
}
