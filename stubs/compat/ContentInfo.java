// Declarations only (ContentInfoCompat as app.textinput.InputContentHandler names it), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package compat;

public abstract class ContentInfo {
}
