/*
 * Parcelable holding a version number and a string that is checked by Helpers.requireNonNull.
 * writeToParcel wraps two fields in a header: field 1 is the version as an int, and field 2 is the
 * string. zzar reads these fields back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Helpers;
import unnamed.ParcelWriter;
import unnamed.ParcelableBase;

public final class zzaq extends ParcelableBase {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    final int zza;
    public final String zzb;

    public zzaq(int i, String str) {
        // The version argument i is ignored, so every instance, including one read from a parcel,
        // holds 1.
        this.zza = 1;
        Helpers.requireNonNull(str);
        this.zzb = str;
    }

    public zzaq(String str) {
        this(1, str);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        i = ParcelWriter.beginHeader(20293, parcel);
        int i2 = this.zza;
        // Field 1 is an int, so its header gives a size of 4 bytes before writeInt.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        ParcelWriter.writeString(parcel, 2, this.zzb, false);
        ParcelWriter.finishHeader(i, parcel);
    }
}
