// Declarations only (Glide's resource as a library copy names it: app.transform), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package resource;

public interface Resource {
    Object get();
}
