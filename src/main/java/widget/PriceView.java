/*
 * Adds no behaviour of its own; both constructors end in AppCompatTextView's.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The order sheets' cost line ("120 coins").
 */
public class PriceView extends AppCompatTextView {
    public PriceView(Context context) {
        // Delegates with null attributes, so views built in code and inflated views take one path.
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
