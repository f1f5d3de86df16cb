package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

import unnamed.Result;

/** Result holding a Status and the account it concerns (null on failure). */
final class zzai implements Result {
    private final Status zza;
    final Account zzb;

    public zzai(Status status, Account account) {
        this.zza = status;
        this.zzb = account;
    }

    @Override
    public final Status getStatus() {
        return this.zza;
    }
}
