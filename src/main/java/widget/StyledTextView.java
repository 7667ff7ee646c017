/*
 * Adds nothing over AppCompatTextView. Each constructor passes straight to the matching super
 * constructor.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the layouts inflate for the sheets' titles, messages and button labels; it takes
 * the app theme's text styling through AppCompatTextView.
 */
public class StyledTextView extends AppCompatTextView {
    public StyledTextView(Context context) {
        // The form used when the view is built in code, with no XML attributes.
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
