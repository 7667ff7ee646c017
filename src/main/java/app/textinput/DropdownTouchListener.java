package app.textinput;

import android.view.MotionEvent;
import android.view.View;

/**
 * A listener to handle touch events on the drop-down menu, specifically to manage clicks
 * that should trigger the opening or closing of the menu.
 */
public final class DropdownTouchListener implements View.OnTouchListener {
   public final DropdownMenuDelegate dropdown;

   /**
     * Constructs a DropdownTouchListener with the associated DropdownMenuDelegate.
     *
     * @param dropdown The delegate that manages the drop-down menu logic.
     */
   public DropdownTouchListener(DropdownMenuDelegate dropdown) {
      this.dropdown = dropdown;
   }

   /**
     * Handles touch events on the drop-down menu. When the user releases the touch (i.e., on up event),
     * it manages whether the menu should be opened or closed based on the elapsed time and updates the
     * menu visibility accordingly.
     *
     * @param v The view that received the touch event.
     * @param event The motion event containing the details of the touch event.
     * @return {@code false} to indicate that the touch event was not fully handled.
     */
   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      DropdownMenuDelegate delegate = this.dropdown;
      delegate.getClass();
      // 1 is MotionEvent.ACTION_UP. All other actions are ignored.
      if (event.getAction() == 1) {
         long elapsed = System.currentTimeMillis() - delegate.dropdownPopupActivatedAt;
         boolean outsideWindow;
         // The flag is cleared before toggling when the last activation is over 300 ms old, or
         // when elapsed time is negative because the wall clock moved back. Within 300 ms the flag
         // is left set.
         if (elapsed < 0L || elapsed > 300L) {
            outsideWindow = true;
         } else {
            outsideWindow = false;
         }

         if (outsideWindow) {
            delegate.dropdownPopupDirty = false;
         }

         delegate.toggleDropdown();
         delegate.dropdownPopupDirty = true;
         // The timestamp uses the wall clock, which is why a negative elapsed time is possible.
         delegate.dropdownPopupActivatedAt = System.currentTimeMillis();
      }

      // Returning false lets the view still run its own touch handling.
      return false;
   }
}
