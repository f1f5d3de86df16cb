package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The account names an account-transfer call reports. */
public final class AccountsResult extends ParcelableBase {
    public static final Parcelable.Creator<AccountsResult> CREATOR = new ParcelCreator(0);
    public final List<String> accounts;

    public AccountsResult(List<String> accounts) {
        this.accounts = accounts;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SharedUtils.beginObjectHeader(20293, parcel);
        SharedUtils.writeStringList(parcel, 2, accounts, false);
        SharedUtils.finishObjectHeader(header, parcel);
    }
}
