package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.auth.zza;

/** Calls the remote work-account service through its binder. */
public final class AuthServiceProxy extends zza implements AuthService {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.account.IWorkAccountService";

    public AuthServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
