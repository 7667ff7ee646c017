// Declarations only (Glide's byte array resource as a library copy names it: app.transform), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package transcode;

import resource.Resource;

public final class ByteArrayResource implements Resource {
    public ByteArrayResource(byte[] bytes) {
    }

    @Override
    public Object get() {
        // Always throws, unlike Glide's bytes resource, which returns the array its constructor
        // was given.
        throw new UnsupportedOperationException();
    }
}
