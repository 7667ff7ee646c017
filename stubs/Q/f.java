// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package Q;

import android.content.ClipDescription;
import android.net.Uri;

public final class f {
    public f(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
