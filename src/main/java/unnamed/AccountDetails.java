package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The name and type of one transferred account. */
public final class AccountDetails extends ParcelableBase {
    public static final Parcelable.Creator<AccountDetails> CREATOR = new ParcelCreator(1);
    public final String name;
    public final String type;

    public AccountDetails(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SharedUtils.beginObjectHeader(20293, parcel);
        SharedUtils.writeString(parcel, 2, name, false);
        SharedUtils.writeString(parcel, 3, type, false);
        SharedUtils.finishObjectHeader(header, parcel);
    }
}
