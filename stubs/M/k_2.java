// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package M;

public abstract class k_2 {
}
