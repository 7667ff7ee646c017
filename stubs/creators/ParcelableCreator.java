// Declarations only (the saved state creator app.textinput.TextInputSavedState names), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    public ParcelableCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
