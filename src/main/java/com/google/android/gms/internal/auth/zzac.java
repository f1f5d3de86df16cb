/*
 * Remote call that sends one boolean to the auth service and reports success without waiting for a
 * reply. doExecute puts the flag into a parcel taken from the proxy, passes the parcel to the
 * proxy with code 1, and then sets a success result. createFailedResult wraps a given status in
 * zzaj.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import unnamed.ApiClient;
import unnamed.AuthService;
import unnamed.AuthServiceProxy;
import unnamed.RemoteOperation;
import unnamed.Result;
import unnamed.ResultCallback;
import unnamed.TaskContext;

final class zzac extends RemoteOperation {
    final boolean zza;

    public zzac(zzal owner, ApiClient apiClient, ResultCallback resultCallback, boolean z) {
        super(apiClient, resultCallback);
        this.zza = z;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override
    public final void doExecute(TaskContext taskContext) {
        AuthService service = (AuthService) ((zzam) taskContext).getService();
        boolean z = this.zza;
        zza proxy = (AuthServiceProxy) service;
        Parcel data = proxy.zza();
        zzc.zzc(data, z);
        proxy.zzc(1, data);
        // Success is set as soon as the parcel has been handed to the proxy, not from any
        // callback.
        setResult(new zzaj(Status.RESULT_SUCCESS));
    }
}
