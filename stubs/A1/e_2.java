// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package A1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class e_2 {
    public static Object f(ClipData clip, int source) {
        throw new UnsupportedOperationException();
    }

    public static void l(ContentInfo.Builder builder, Bundle extras) {
        throw new UnsupportedOperationException();
    }

    public static void k(ContentInfo.Builder builder, Uri linkUri) {
        throw new UnsupportedOperationException();
    }

    public static void j(ContentInfo.Builder builder, int flags) {
        throw new UnsupportedOperationException();
    }
}
