// Declarations only (a menu piece of AppCompat app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package j;

import android.os.Handler;

import java.util.ArrayList;

public abstract class g {
    public Handler f;
    public ArrayList h;
}
