// Declarations only (an array slice of a library copy: app.transform.ByteBufferTransformer), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package util;

public final class ArraySlice {
    public Object array;
    public int offset;
    public int limit;

    public ArraySlice(int kind) {
    }
}
