/*
 * Adapts a SeekableInputStream to Android's MediaDataSource so a media player can read by
 * position. The position field tracks where the stream stands, so sequential reads skip seeking. A
 * value of -1 marks a lost position after an error or end of stream.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamDataSource extends MediaDataSource {
    public final SeekableInputStream source;
    public long position;

    public StreamDataSource(SeekableInputStream source) {
        this.source = source;
    }

    @Override
    public final void close() {
    }

    // Size is not known in advance
    @Override
    public final long getSize() {
        return -1;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }

        try {
            if (this.position != position) {
                // A target at or beyond the current position plus the available bytes is treated
                // as end of data. For example, position 100 with 50 available makes a request for
                // 150 return -1.
                if (this.position >= 0 && position >= this.position + this.source.input.available()) {
                    return -1;
                }
                this.source.seek(position);
                this.position = position;
            }
            // Caps each read at the bytes currently available, so a large size may return fewer
            // bytes.
            int read = source.read(buffer, offset, size > source.input.available() ? source.input.available() : size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
            // With position -1, the check above is skipped, so the next readAt always seeks.
            this.position = -1;
            return -1;
        } catch (IOException e) {
            this.position = -1;
            return -1;
        }
    }
}
