// Declarations only (a menu piece of AppCompat app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package j;

public abstract class o_2 {
}
