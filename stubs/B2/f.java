// Declarations only (a piece app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package B2;

import java.util.concurrent.TimeUnit;

public final class f {
    public f(TimeUnit unit) {
    }
}
