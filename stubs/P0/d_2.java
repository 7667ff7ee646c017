// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package P0;

public abstract class d_2 {
}
