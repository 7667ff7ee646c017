// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package M0;

import W1.c_2;

public final class i_2 {
    public i_2(l_2 first, c_2 provider) {
    }
}
