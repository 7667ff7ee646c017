package app.textinput;

import com.google.android.material.internal.CheckableImageButton;

/**
 * An end icon delegate whose behavior is chosen by {@code mode}.
 * <p>
 * In mode 0, setting up clears the end icon's long click listener and tooltip on the
 * {@link EndIconLayout}; other modes do nothing on set up.
 * </p>
 */
public final class StandardEndIconDelegate extends EndIconDelegate {
   public final int mode;

   /**
         * Constructs an {@code EndIconDelegate} for a {@code StandardEndIconDelegate} in the specified {@code EndIconLayout}.
         *
         * @param layout The {@code EndIconLayout} that this delegate will be bound to.
         * @param mode The mode for the standard end icon delegate.
         */
   public StandardEndIconDelegate(EndIconLayout layout, int mode) {
      super(layout);
      this.mode = mode;
   }

   
   @Override
   public void setUp() {
      // Only mode 0 changes anything. Every other mode leaves the end icon's listeners and tooltip
      // as they are.
      switch(this.mode) {
         case 0:
            EndIconLayout layout = this.endLayout;
            // Both the stored listener and the one set on the button are cleared, and the tooltip
            // is then set to null.
            layout.endIconLongClickListener = null;
            CheckableImageButton iconButton = layout.endIconView;
            iconButton.setOnLongClickListener(null);
            com.bumptech.glide.d_2.k0(iconButton, null);
            return;
         default:
            return;
      }

   }
}
