/*
 * Adds no behaviour to SwitchCompat and offers only the inflation constructor that takes a Context
 * and an AttributeSet.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The account page's dark-mode switch: a plain AppCompat switch whose checked state the account
 * page sets from the DarkMode preference; a tap flips it.
 */
public class ToggleSwitch extends SwitchCompat {
    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
