// Declarations only (Glide's decoded content as a library copy names it: app.transform), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package decode;

public final class DecodedContent {
    public State state;

    public static final class State {
        public Object source;
    }
}
