// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package T0;

import java.io.IOException;

public final class l_2 extends IOException {
}
