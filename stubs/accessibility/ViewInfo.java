// Declarations only (AccessibilityNodeInfoCompat as app.textinput.TextInputAccessibilityDelegate names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class ViewInfo {
    public AccessibilityNodeInfo nodeInfo;

    public abstract void setText(CharSequence text);

    public abstract void setHintText(CharSequence hint);

    public abstract void setBooleanProperty(int property, boolean value);
}
