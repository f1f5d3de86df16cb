package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

/** Delivers zzag's answer: whether the call succeeded. */
final class zzaf extends zzah {
    final zzag zza;

    zzaf(zzag operation) {
        this.zza = operation;
    }

    @Override
    public final void zzc(boolean z) {
        this.zza.setResult(new zzak(z ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR));
    }
}
