// Declarations only (Glide's buffer source as a library copy names it: app.transform), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package decode;

import java.nio.ByteBuffer;

public final class BufferSource {
    public Reader reader;

    public static final class Reader {
        public ByteBuffer buffer;
    }
}
