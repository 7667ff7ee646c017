// Declarations only (ContentInfoCompat.BuilderCompat as app.core.ComponentHolder names it; the long names app.textinput.InputContentHandler calls it by hand on to the short ones), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package L;

import android.net.Uri;
import android.os.Bundle;

import compat.ContentInfo;
import compat.ContentProvider;

public interface e_2 extends ContentProvider {
    f e();

    void k(Bundle extras);

    void l(Uri linkUri);

    void t(int flags);

    @Override
    default void setLinkUri(Uri linkUri) {
        l(linkUri);
    }

    @Override
    default void setExtras(Bundle extras) {
        k(extras);
    }

    @Override
    default ContentInfo build() {
        return e();
    }
}
