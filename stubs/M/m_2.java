// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package M;

public final class m_2 {
    public m_2(Object compat) {
    }
}
