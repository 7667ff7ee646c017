/*
 * Reacts to focus changes for an end icon delegate chosen by type. Type 0 makes the clear text
 * delegate re-animate its icon. Any other type treats the target as a dropdown delegate that
 * records the focus and refreshes its icon.
 */
package app.textinput;

import android.view.View;

/**
 * Focus change listener shared by the clear text and dropdown end icon delegates;
 * {@code type} selects which delegate {@code target} is.
 */
public final class MultiFocusChangeListener implements View.OnFocusChangeListener {
   public final int type;
   public final EndIconDelegate target;
   public MultiFocusChangeListener(EndIconDelegate target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
      switch(this.type) {
         case 0:
            ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate)this.target;
            // hasEditTextValue rechecks focus on both the edit text and the end icon, so focus
            // moving onto the icon keeps it shown.
            clearDelegate.animateToState(clearDelegate.hasEditTextValue());
            break;
         default:
            DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate)this.target;
            dropdownDelegate.editTextHasFocus = hasFocus;
            dropdownDelegate.refreshIconState();
            // On focus loss the end icon is unchecked and dropdownPopupDirty is cleared, the flag
            // that DropdownTouchListener sets after each toggle.
            if (!hasFocus) {
               dropdownDelegate.setEndIconChecked(false);
               dropdownDelegate.dropdownPopupDirty = false;
            }
      }

   }
}
