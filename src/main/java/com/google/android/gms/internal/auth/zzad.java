package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

/** Delivers zzae's answer: the added account, or a failure when there is none. */
final class zzad extends zzah {
    final zzae zza;

    zzad(zzae operation) {
        this.zza = operation;
    }

    @Override
    public final void zzb(Account account) {
        this.zza.setResult(new zzai(account != null ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR, account));
    }
}
