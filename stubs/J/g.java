// Stand-in: the shortened name of Room's RoomOpenHelper.ValidationResult (as ComponentHolder.validateSchema
// builds it: message first, then whether the schema matched); it only extends the real class.
package J;

import androidx.room.RoomOpenHelper;

public class g extends RoomOpenHelper.ValidationResult {
    public g(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
