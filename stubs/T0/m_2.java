// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package T0;

import java.io.IOException;

public interface m_2 {
    long g(long count) throws IOException;

    int h(int length, byte[] buffer) throws IOException;

    short n() throws IOException;

    int b() throws IOException;
}
