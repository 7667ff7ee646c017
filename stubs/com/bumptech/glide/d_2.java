// Declarations only (the tooltip helper app.textinput.StandardEndIconDelegate names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package com.bumptech.glide;

import android.view.View;

public final class d_2 {
    public static void k0(View view, CharSequence tooltip) {
        throw new UnsupportedOperationException();
    }
}
