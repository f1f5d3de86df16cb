package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;

import unnamed.AuthService;
import unnamed.AuthServiceProxy;
import unnamed.TaskContext;

/** The connected work-account client: getService() is the service behind its binder. */
final class zzam implements TaskContext {
    private final IInterface zza;

    zzam(IBinder binder) {
        IInterface local = binder.queryLocalInterface(AuthServiceProxy.DESCRIPTOR);
        this.zza = local instanceof AuthService ? local : new AuthServiceProxy(binder);
    }

    public final IInterface getService() {
        return this.zza;
    }
}
