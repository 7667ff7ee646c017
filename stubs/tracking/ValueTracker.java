// Declarations only (a value tracker app.textinput.MultiAnimatorUpdateListener names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package tracking;

import androidx.lifecycle.LiveData;

import callbacks.ValueListener;

public abstract class ValueTracker {
    public ValueListener listener;
    public LiveData source;
}
