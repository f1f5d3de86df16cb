package unnamed;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.internal.auth.zzb;
import com.google.android.gms.internal.auth.zzc;

/**
 * Receiving end of the work-account callbacks: code 1 carries the added Account (zzb), code 2 the
 * boolean outcome of a call (zzc).
 */
public abstract class CallbackStub extends zzb {
    public CallbackStub(String descriptor) {
        super(descriptor);
    }

    public abstract void zzb(Account account);

    public abstract void zzc(boolean z);

    @Override
    public boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                Account account = (Account) zzc.zza(data, Account.CREATOR);
                zzc.zzb(data);
                zzb(account);
                return true;
            case 2:
                boolean z = data.readInt() != 0;
                zzc.zzb(data);
                zzc(z);
                return true;
            default:
                return false;
        }
    }
}
