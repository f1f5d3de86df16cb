package unnamed;

import android.os.Parcel;

/** SharedUtils' SafeParcel writing under the names the auth parcels use. */
public class ParcelWriter extends CommonUtils {
    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }
}
