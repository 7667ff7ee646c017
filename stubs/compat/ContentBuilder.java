// Declarations only (ContentInfoCompat's pre-API-31 builder as app.textinput.InputContentHandler names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentBuilder implements ContentProvider {
    public ClipData clip;
    public int source;

    /**
     * This stub throws, unlike ContentInfoCompat's builder, which records the value and builds the
     * content.
     */
    @Override
    public void setLinkUri(Uri linkUri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setExtras(Bundle extras) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ContentInfo build() {
        throw new UnsupportedOperationException();
    }
}
