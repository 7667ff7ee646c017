// Declarations only (InputContentInfoCompat as app.textinput.InputContentHandler names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContent {
    void requestPermission();

    Object unwrap();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
