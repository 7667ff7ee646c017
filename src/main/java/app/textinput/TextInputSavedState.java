package app.textinput;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creators.ParcelableCreator;
import state.BaseSavedState;

/**
 * Saved state of a {@code TextInputLayout}.
 * <p>
 * Adds the error text and the checked state of the end icon to the state of the superclass.
 */
public final class TextInputSavedState extends BaseSavedState {

   
   public static final Parcelable.Creator<TextInputSavedState> CREATOR = new ParcelableCreator(2);
   public CharSequence errorText;
   public boolean endIconChecked;

   /**
         * Constructs a new {@code SavedState} object for saving the state of a superclass.
         *
         * @param superState the {@link Parcelable} state of the superclass
         */
   public TextInputSavedState(Parcelable superState) {
      super(superState);
   }

   /**
         * Creates a new {@code SavedState} object from a {@link Parcel}.
         *
         * @param in          the parcel to read the state from
         * @param classLoader the class loader to be used for loading parcelable classes
         */
   public TextInputSavedState(Parcel in, ClassLoader classLoader) {
      super(in, classLoader);
      // Fields must be read in the order writeToParcel writes them: error text first, then the
      // checked flag as an int.
      this.errorText = (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
      boolean checked;
      // Any int other than 1 reads as unchecked.
      if (in.readInt() == 1) {
         checked = true;
      } else {
         checked = false;
      }

      this.endIconChecked = checked;
   }

   
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TextInputLayout.SavedState{");
      // The identity hash tells instances apart. The endIconChecked flag is not included in the
      // output.
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" error=");
      builder.append(this.errorText);
      builder.append("}");
      return builder.toString();
   }

   
   @Override
   public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // The write order must match the Parcel constructor. A null error text is written as well
      // and reads back as null.
      TextUtils.writeToParcel(this.errorText, out, flags);
      out.writeInt(this.endIconChecked ? 1 : 0);
   }


}
