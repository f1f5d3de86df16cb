package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The data sent for one account type during an account transfer. */
public final class TransferPayload extends ParcelableBase {
    public static final Parcelable.Creator<TransferPayload> CREATOR = new ParcelCreator(2);
    public final String accountType;
    public final byte[] payload;

    public TransferPayload(String accountType, byte[] payload) {
        this.accountType = accountType;
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SharedUtils.beginObjectHeader(20293, parcel);
        SharedUtils.writeString(parcel, 2, accountType, false);
        SharedUtils.writeByteArray(parcel, 3, payload, false);
        SharedUtils.finishObjectHeader(header, parcel);
    }
}
