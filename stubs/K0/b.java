// Declarations only (a Glide piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package K0;

import java.io.File;

public interface b {
    boolean c(Object data, File file, h_2 options);
}
