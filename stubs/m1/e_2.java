// Declarations only (the bottom sheet dialog app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package m1;

import android.view.View;
import android.view.Window;

public abstract class e_2 {
    public d_2 m;
    public View i;

    public abstract Window getWindow();
}
