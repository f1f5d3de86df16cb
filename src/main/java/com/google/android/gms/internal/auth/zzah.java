/*
 * Callback stub registered under the work-account callback descriptor. Both overrides throw
 * UnsupportedOperationException, so a subclass must override each callback it expects to receive.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import unnamed.CallbackStub;

class zzah extends CallbackStub {
    public zzah() {
        super("com.google.android.gms.auth.account.IWorkAccountCallback");
    }

    @Override
    public void zzb(Account account) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(boolean z) {
        throw new UnsupportedOperationException();
    }
}
