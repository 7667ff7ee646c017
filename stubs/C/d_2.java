// Declarations only (a pair of values app.core.ComponentHolder's Glide role names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package C;

public abstract class d_2 {
    public Object c;
    public Object d_3;
}
