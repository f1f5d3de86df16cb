/*
 * Remote call that carries an Account together with a zzaf callback bound to this operation.
 * doExecute writes the callback and then the account into a parcel taken from the proxy, and
 * passes the parcel with code 3. No result is set here. createFailedResult wraps a given status in
 * zzak.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import unnamed.ApiClient;
import unnamed.AuthService;
import unnamed.AuthServiceProxy;
import unnamed.RemoteOperation;
import unnamed.Result;
import unnamed.ResultCallback;
import unnamed.TaskContext;

final class zzag extends RemoteOperation {
    final Account zza;

    public zzag(zzal owner, ApiClient apiClient, ResultCallback resultCallback, Account account) {
        super(apiClient, resultCallback);
        this.zza = account;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzak(status);
    }

    @Override
    public final void doExecute(TaskContext taskContext) {
        AuthService service = (AuthService) ((zzam) taskContext).getService();
        zzaf callback = new zzaf(this);
        Account account = this.zza;
        zza proxy = (AuthServiceProxy) service;
        Parcel data = proxy.zza();
        zzc.zze(data, callback);
        // The account is written after the callback, and the parcel is read back in this same
        // order.
        zzc.zzd(data, account);
        proxy.zzc(3, data);
    }
}
