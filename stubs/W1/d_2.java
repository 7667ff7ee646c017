// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package W1;

import android.content.ClipDescription;
import android.net.Uri;

public final class d_2 {
    public d_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
    }
}
