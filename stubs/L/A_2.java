// Declarations only (the base class of a library copy: app.ui.misc.PlaceholderItem), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package L;

public abstract class A_2 {
}
