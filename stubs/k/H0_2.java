// Declarations only (a menu piece of AppCompat app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package k;

import j.m_2;
import j.o_2;

public interface H0_2 {
    void c(m_2 menu, o_2 item);

    void m(m_2 menu, o_2 item);
}
