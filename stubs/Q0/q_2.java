// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package Q0;

public interface q_2 {
}
