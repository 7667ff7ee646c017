// Declarations only (Glide's buffer pool reference as a library copy names it: app.transform), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package buffer;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferReferences {
    /**
     * This is null here, while Glide's holds an AtomicReference it creates itself.
     */
    public static AtomicReference reference;
}
