// Declarations only (ContentInfoCompat's builder as app.textinput.InputContentHandler names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package compat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentProvider {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfo build();
}
