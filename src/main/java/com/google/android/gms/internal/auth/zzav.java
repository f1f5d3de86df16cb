/*
 * Parcelable holding a version, a string checked by Helpers.requireNonNull, and an int, written in
 * the same header-and-field layout as zzaq. writeToParcel writes field 1 as the version, field 2
 * as the string and field 3 as the int. Each int field is written with a 4-byte size.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Helpers;
import unnamed.ParcelWriter;
import unnamed.ParcelableBase;

public final class zzav extends ParcelableBase {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    final int zza;
    public final String zzb;
    public final int zzc;

    public zzav(int i, String str, int i2) {
        // The version argument i is ignored, so every instance holds 1.
        this.zza = 1;
        Helpers.requireNonNull(str);
        this.zzb = str;
        this.zzc = i2;
    }

    public zzav(String str, int i) {
        this(1, str, i);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        i = ParcelWriter.beginHeader(20293, parcel);
        int i2 = this.zza;
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        ParcelWriter.writeString(parcel, 2, this.zzb, false);
        // i2 is reused to carry the second int, which becomes field 3.
        i2 = this.zzc;
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(i2);
        ParcelWriter.finishHeader(i, parcel);
    }
}
