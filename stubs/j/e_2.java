// Declarations only (a menu piece of AppCompat app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package j;

public final class e_2 implements Runnable {
    public e_2(Object callback, f next, o_2 item, m_2 menu) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
