// Declarations only (a menu piece of AppCompat app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package j;

public interface x_2 {
    void a(m_2 menu, boolean allMenusAreClosing);

    boolean b(m_2 menu);
}
