/*
 * Either passes a resource through unchanged or turns decoded buffer-backed content into a byte
 * array resource. Kind 0, used by the shared INSTANCE, returns the input as is. Any other kind
 * reads the ByteBuffer behind the resource and wraps a copy of its bytes in a ByteArrayResource.
 */
package app.transform;

import buffer.BufferReferences;

import decode.BufferSource;
import decode.DecodedContent;

import options.EncodeOptions;

import resource.Resource;

import transcode.ByteArrayResource;

import util.ArraySlice;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferTransformer implements ResourceTransformer {

    public static final ByteBufferTransformer INSTANCE = new ByteBufferTransformer(0);

    public final int kind;

    public ByteBufferTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transform(Resource resource, EncodeOptions options) {
        switch (kind) {
            case 0:
                return resource;
            default:
                // resource.get() must yield DecodedContent whose state.source is a BufferSource,
                // or a ClassCastException is thrown. asReadOnlyBuffer shares the bytes but has its
                // own position, so reading from it does not move the source buffer.
                ByteBuffer gman = ((BufferSource) ((DecodedContent) resource.get()).state.source).reader.buffer.asReadOnlyBuffer();
                byte[] man;
                AtomicReference byteArrayPool = BufferReferences.reference;
                ArraySlice wrapped;
                if (!gman.isReadOnly() && gman.hasArray()) {
                    final byte[] array = gman.array();
                    final int arrayOffset = gman.arrayOffset();
                    final int limit = gman.limit();
                    wrapped = new ArraySlice(0);
                    wrapped.array = array;
                    wrapped.offset = arrayOffset;
                    wrapped.limit = limit;
                } else {
                    wrapped = null;
                }
                // Reuse the backing array when it covers the whole buffer, otherwise copy the bytes out
                if (wrapped != null && wrapped.offset == 0 && wrapped.limit == ((byte[]) wrapped.array).length) {
                    man = gman.array();
                } else {
                    ByteBuffer duplicate = gman.asReadOnlyBuffer();
                    man = new byte[duplicate.limit()];
                    // Reading starts at index 0 and runs to the limit, whatever the buffer's
                    // position was. A buffer with limit 4096 therefore always yields a 4096-byte
                    // array.
                    duplicate.position(0);
                    duplicate.get(man);
                }
                return new ByteArrayResource(man);
        }
    }
}
