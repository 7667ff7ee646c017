package tasks;

/**
 * A step posted with a delay, picked by mode (the one class that the code names in the packages
 * tasks, runnables and app.common).
 */
public final class DelayedPostRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedPostRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                break;
        }
    }
}
