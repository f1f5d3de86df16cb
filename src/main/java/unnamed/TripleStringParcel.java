package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TripleStringParcel extends BaseParcelable {
    public static final Parcelable.Creator<TripleStringParcel> CREATOR = new TripleStringCreators(13);
    public final String first;
    public final String second;
    public final String third;

    public TripleStringParcel(String first, String second, String third) {
        Helpers.requireNonNull(first);
        this.first = first;
        Helpers.requireNonNull(second);
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TripleStringParcel)) {
            return false;
        }
        TripleStringParcel tripleStringParcel = (TripleStringParcel) obj;
        return SharedUtils.objectsEqual(this.first, tripleStringParcel.first) && SharedUtils.objectsEqual(this.second, tripleStringParcel.second) && SharedUtils.objectsEqual(this.third, tripleStringParcel.third);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second, this.third});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SharedUtils.beginObjectHeader(20293, parcel);
        SharedUtils.writeString(parcel, 2, this.first, false);
        SharedUtils.writeString(parcel, 3, this.second, false);
        SharedUtils.writeString(parcel, 4, this.third, false);
        SharedUtils.finishObjectHeader(header, parcel);
    }
}
