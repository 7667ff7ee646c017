// Declarations only (the stream a library copy reads: app.media.StreamDataSource), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package app.media;

import java.io.IOException;
import java.io.InputStream;

public abstract class SeekableInputStream {
    public InputStream input;

    public abstract void seek(long position) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;
}
