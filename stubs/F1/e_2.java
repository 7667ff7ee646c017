// Declarations only (an AndroidX piece app.core.ComponentHolder names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package F1;

import android.os.Handler;
import android.os.Message;

public final class e_2 implements Handler.Callback {
    public e_2(int kind, Object target) {
    }

    @Override
    public boolean handleMessage(Message message) {
        throw new UnsupportedOperationException();
    }
}
