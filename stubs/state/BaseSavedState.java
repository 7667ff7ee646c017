// Declarations only (the saved state base app.textinput.TextInputSavedState names; it is the real AbsSavedState), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class BaseSavedState extends AbsSavedState {
    public BaseSavedState(Parcelable superState) {
        super(superState);
    }

    public BaseSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
