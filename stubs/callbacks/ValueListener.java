// Declarations only (a value listener app.textinput.MultiAnimatorUpdateListener names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package callbacks;

public interface ValueListener {
    void onValueChanged(Object value);
}
