/*
 * Decodes incoming account-transfer callback transactions and forwards each one to the matching
 * zzat method. Codes 1, 2, 3 and 5 read a Status first, with an AccountsResult added for code 2
 * and an AccountDetails added for code 3. Code 6 reads a byte array, code 7 reads a
 * TransferPayload, and code 4 reads nothing. Each case calls zzc.zzb after reading and before
 * dispatching.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import unnamed.AccountDetails;
import unnamed.AccountsResult;
import unnamed.TransferPayload;

public abstract class zzas extends zzb implements zzat {
    public zzas() {
        super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
    }

    @Override
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) {
        // Code-to-method mapping: 1 to zzh, 2 to zzf, 3 to zzg, 4 to zze, 5 to zzd, 6 to zzb, 7 to
        // zzc. Values are read in the order the sender wrote them, and reordering the reads would
        // misalign the parcel.
        switch (code) {
            case 1:
                Status status = (Status) zzc.zza(parcel, Status.CREATOR);
                zzc.zzb(parcel);
                zzh(status);
                return true;
            case 2:
                Status status2 = (Status) zzc.zza(parcel, Status.CREATOR);
                AccountsResult accountsResult = (AccountsResult) zzc.zza(parcel, AccountsResult.CREATOR);
                zzc.zzb(parcel);
                zzf(status2, accountsResult);
                return true;
            case 3:
                Status status3 = (Status) zzc.zza(parcel, Status.CREATOR);
                AccountDetails accountDetails = (AccountDetails) zzc.zza(parcel, AccountDetails.CREATOR);
                zzc.zzb(parcel);
                zzg(status3, accountDetails);
                return true;
            case 4:
                zze();
                return true;
            case 5:
                Status status4 = (Status) zzc.zza(parcel, Status.CREATOR);
                zzc.zzb(parcel);
                zzd(status4);
                return true;
            case 6:
                byte[] createByteArray = parcel.createByteArray();
                zzc.zzb(parcel);
                zzb(createByteArray);
                return true;
            case 7:
                TransferPayload transferPayload = (TransferPayload) zzc.zza(parcel, TransferPayload.CREATOR);
                zzc.zzb(parcel);
                zzc(transferPayload);
                return true;
            // Unrecognized codes return false without reading anything from the parcel.
            default:
                return false;
        }
    }
}
