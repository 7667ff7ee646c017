// Declarations only (AccessibilityDelegateCompat as app.textinput.TextInputAccessibilityDelegate names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package compat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import accessibility.ViewInfo;

public abstract class BaseAccessibilityDelegate {
    public View.AccessibilityDelegate originalDelegate;

    public abstract void onInitializeAccessibilityNodeInfo(View host, ViewInfo info);

    /**
     * Throws here, while AccessibilityDelegateCompat passes the call on to the platform delegate.
     */
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        throw new UnsupportedOperationException();
    }
}
