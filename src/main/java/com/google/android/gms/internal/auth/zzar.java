/*
 * Rebuilds a zzaq from a parcel. It reads field headers until the end position returned by
 * readHeader, taking field 1 as an int and field 2 as a string and skipping any other field. It
 * then validates the end and constructs zzaq. A missing field 2 leaves str null when it reaches
 * the constructor's requireNonNull check.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Helpers;

public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = Helpers.readHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header word, which serve as the field id.
            switch ((char) readInt) {
                case 1:
                    i = Helpers.readInt(readInt, parcel);
                    break;
                case 2:
                    str = Helpers.readString(readInt, parcel);
                    break;
                default:
                    Helpers.skipUnknownField(readInt, parcel);
                    break;
            }
        }
        Helpers.validateHeaderEnd(readHeader, parcel);
        return new zzaq(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaq[i];
    }
}
