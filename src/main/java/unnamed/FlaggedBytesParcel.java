package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlaggedBytesParcel extends BaseParcelable {
    public static final Parcelable.Creator<FlaggedBytesParcel> CREATOR = new FlaggedBytesCreators(16);
    public final boolean enabled;
    public final byte[] payload;
    public final String label;

    public FlaggedBytesParcel(String label, byte[] payload, boolean enabled) {
        if (enabled) {
            Helpers.requireNonNull(payload);
            Helpers.requireNonNull(label);
        }
        this.enabled = enabled;
        this.payload = payload;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlaggedBytesParcel)) {
            return false;
        }
        FlaggedBytesParcel flaggedBytesParcel = (FlaggedBytesParcel) obj;
        String label = this.label;
        String otherLabel = flaggedBytesParcel.label;
        return this.enabled == flaggedBytesParcel.enabled && Arrays.equals(this.payload, flaggedBytesParcel.payload) && (label == otherLabel || (label != null && label.equals(otherLabel)));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.payload) + (Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), this.label}) * 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SharedUtils.beginObjectHeader(20293, parcel);
        SharedUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SharedUtils.writeByteArray(parcel, 2, this.payload, false);
        SharedUtils.writeString(parcel, 3, this.label, false);
        SharedUtils.finishObjectHeader(header, parcel);
    }
}
