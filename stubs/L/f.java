// Declarations only (ContentInfoCompat as app.core.ComponentHolder names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package L;

import compat.ContentInfo;

public final class f extends ContentInfo {
    public f(c_2 compat) {
    }
}
