// Declarations only (a menu piece of AppCompat app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package j;

public abstract class m_2 {
    public abstract m_2 k();

    public abstract void c(boolean closeAll);
}
