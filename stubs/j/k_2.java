// Declarations only (a menu piece of AppCompat app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package j;

import android.view.MenuItem;

public interface k_2 {
    boolean f(m_2 menu, MenuItem item);

    void d(m_2 menu);
}
