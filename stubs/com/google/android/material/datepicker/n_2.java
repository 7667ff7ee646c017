// Declarations only (the date picker dialog app.textinput.MultiClickListener names by its shortened name), the smallest the library copies
// that name it compile against; no job reaches it.
package com.google.android.material.datepicker;

public abstract class n_2 {
    public abstract void Q();
}
