// Declarations only (InputConnectionCompat's commit listener as app.textinput.InputContentHandler names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package input;

import android.os.Bundle;

import app.core.ComponentHolder;

public interface CommitContentListener {
    boolean onCommitContent(ComponentHolder holder, int flags, Bundle extras);
}
