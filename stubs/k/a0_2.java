// Stand-in: the shortened name of AppCompatTextView that layouts inflate and the code casts to;
// it only extends the real class.
package k;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class a0_2 extends AppCompatTextView {
    public a0_2(Context context) {
        super(context);
    }

    public a0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
