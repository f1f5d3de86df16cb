/*
 * Base receiver for account-transfer callbacks in which all seven zzat methods throw
 * UnsupportedOperationException. zzas decodes incoming transactions and calls these methods, so a
 * subclass overrides the ones it expects. zzf, zzg and zzh are final, so those three throw
 * whenever their codes 2, 3 and 1 arrive.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import unnamed.AccountDetails;
import unnamed.AccountsResult;
import unnamed.TransferPayload;

public class zzan extends zzas {
    @Override
    public void zzb(byte[] bArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(TransferPayload transferPayload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzf(Status status, AccountsResult accountsResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, AccountDetails accountDetails) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) {
        throw new UnsupportedOperationException();
    }
}
