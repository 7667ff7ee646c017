/*
 * Integer.parseInt rejects empty text, spaces and values past int range, so a cleared field
 * throws.
 */
package app.dialog;

import android.widget.EditText;

/**
 * Reads the count typed in an order sheet's field as a whole number (throws
 * NumberFormatException when the text is not one).
 */
public final class CountInput {
    public static int parse(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }
}
