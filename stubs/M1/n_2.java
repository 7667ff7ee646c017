// Declarations only (Gson's ObjectConstructor as app.core.ComponentHolder names it by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package M1;

public interface n_2 {
    Object q();
}
