// Declarations only (a Glide piece app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package M0;

import java.util.Map;

public abstract class w_2 {
    public Map a;
}
