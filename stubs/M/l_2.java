// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package M;

public final class l_2 {
    public l_2(Object compat) {
    }
}
