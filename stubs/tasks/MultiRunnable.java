// Declarations only (a runnable app.textinput.ClearTextEndIconDelegate posts), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package tasks;

public final class MultiRunnable implements Runnable {
    public MultiRunnable(int kind, Object target) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
