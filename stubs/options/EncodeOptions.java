// Declarations only (Glide's options as a library copy names them: app.transform), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package options;

public final class EncodeOptions {
}
