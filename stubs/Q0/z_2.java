// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package Q0;

public final class z_2 {
    public z_2(int kind) {
    }
}
