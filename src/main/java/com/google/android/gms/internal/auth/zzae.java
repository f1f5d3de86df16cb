/*
 * Remote call that carries one string together with a zzad callback bound to this operation.
 * doExecute writes the callback and then the string into a parcel taken from the proxy, and passes
 * the parcel with code 2. No result is set here. createFailedResult returns a zzai holding the
 * status and a null second value.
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

final class zzae extends RemoteOperation {
    final String zza;

    public zzae(zzal owner, ApiClient apiClient, ResultCallback resultCallback, String str) {
        super(apiClient, resultCallback);
        this.zza = str;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzai(status, null);
    }

    @Override
    public final void doExecute(TaskContext taskContext) {
        AuthService service = (AuthService) ((zzam) taskContext).getService();
        zzad callback = new zzad(this);
        String value = this.zza;
        zza proxy = (AuthServiceProxy) service;
        Parcel data = proxy.zza();
        zzc.zze(data, callback);
        // The string is written after the callback, and the receiving side reads the parcel in
        // this same order.
        data.writeString(value);
        proxy.zzc(2, data);
    }
}
