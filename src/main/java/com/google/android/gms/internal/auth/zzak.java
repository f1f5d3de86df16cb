/*
 * Result that holds only its status. zzag returns it from createFailedResult.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import unnamed.Result;

final class zzak implements Result {
    private final Status zza;

    public zzak(Status status) {
        this.zza = status;
    }

    @Override
    public final Status getStatus() {
        return this.zza;
    }
}
