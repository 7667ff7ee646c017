// Declarations only (ContentInfoCompat.Compat as app.core.ComponentHolder names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package L;

import android.content.ClipData;
import android.view.ContentInfo;

public interface c_2 {
    ClipData a();

    ContentInfo i();

    int f();

    int m();
}
