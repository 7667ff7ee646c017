// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package M0;

import P0.d_2;
import W1.c_2;

public final class q_2 {
    public q_2(d_2 first, d_2 second, d_2 third, d_2 fourth, m_2 firstPool, m_2 secondPool, c_2 provider) {
    }
}
