// Declarations only (the action bar host app.textinput.AnimationUpdateDispatcher names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package actionbar;

import android.view.View;

public abstract class ActionBarHost {
    public View container;
}
