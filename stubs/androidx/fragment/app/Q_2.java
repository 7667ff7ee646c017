// Declarations only (an AndroidX piece app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package androidx.fragment.app;

public abstract class Q_2 {
    public abstract void a();

    public abstract void L();
}
