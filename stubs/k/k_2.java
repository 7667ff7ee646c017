// Declarations only (a menu piece of AppCompat app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package k;

import j.m_2;
import j.x_2;

public abstract class k_2 {
    public x_2 e;
    public m_2 c;
}
