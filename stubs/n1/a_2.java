// Declarations only (the profile installer callback app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package n1;

import java.io.Serializable;

public interface a_2 {
    void h(int code, Serializable result);

    void i();
}
