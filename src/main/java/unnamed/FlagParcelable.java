package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable holder for a single boolean flag, with its CREATOR taken from ParcelCreator using
 * selector 3. Equality and hashing depend only on the flag.
 */
public final class FlagParcelable extends ParcelableBase {

    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreator(3);
    public final boolean enabled;

    public FlagParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FlagParcelable)) {
            return false;
        }
        FlagParcelable flagParcelable = (FlagParcelable) other;
        return this.enabled == flagParcelable.enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field is written between beginHeader and finishHeader, and the start position
        // returned here has to be handed back to finishHeader.
        int headerStart = CommonUtils.beginHeader(20293, dest);
        CommonUtils.writeHeader(dest, 1, 4);
        // The flag is stored as an int, 1 for true and 0 for false, after the header for field 1.
        dest.writeInt(this.enabled ? 1 : 0);
        CommonUtils.finishHeader(headerStart, dest);
    }
}
