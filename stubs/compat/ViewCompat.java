// Declarations only (ViewCompat's receive-content call as app.textinput.InputContentHandler names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package compat;

import android.view.View;

public final class ViewCompat {
    /**
     * Throws here, unlike ViewCompat, which returns the unconsumed part or null.
     */
    public static ContentInfo performReceiveContent(View view, ContentInfo payload) {
        throw new UnsupportedOperationException();
    }
}
