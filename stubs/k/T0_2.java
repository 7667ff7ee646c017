// Stand-in: the shortened name of AppCompatCheckBox that the account layout inflates and the
// dark-mode click casts to; it only extends the real class.
package k;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class T0_2 extends AppCompatCheckBox {
    public T0_2(Context context) {
        super(context);
    }

    public T0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
