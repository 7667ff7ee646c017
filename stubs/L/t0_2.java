// Declarations only (an AndroidX piece app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package L;

public abstract class t0_2 {
}
