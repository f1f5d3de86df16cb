/*
 * Callback interface with seven methods, each matching one transaction code that zzas decodes. As
 * an IInterface it can be exposed over Binder.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import unnamed.AccountDetails;
import unnamed.AccountsResult;
import unnamed.TransferPayload;

public interface zzat extends IInterface {
    void zzb(byte[] bArr);

    void zzc(TransferPayload transferPayload);

    void zzd(Status status);

    void zze();

    void zzf(Status status, AccountsResult accountsResult);

    void zzg(Status status, AccountDetails accountDetails);

    void zzh(Status status);
}
