// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package R0;

import Q0.q_2;

public final class a_2 implements q_2 {
    public a_2(Object cache) {
    }
}
