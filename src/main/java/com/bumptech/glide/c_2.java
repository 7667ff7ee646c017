package com.bumptech.glide;

import android.widget.EditText;

/**
 * Not a Glide class: the app's own helper that the decompiler filed under this name. y reads the
 * whole number typed in a field (throws NumberFormatException when the text is not one).
 */
public final class c_2 {
    public static int y(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }
}
