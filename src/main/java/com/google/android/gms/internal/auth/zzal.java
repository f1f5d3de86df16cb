package com.google.android.gms.internal.auth;

/** The work-account API that builds the remote operations zzac, zzae and zzag. */
public final class zzal {
}
