package unnamed;

import android.os.Parcelable;

/** Base of the SafeParcel-framed parcelables: subclasses write themselves in writeToParcel. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
