package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Helpers;

/** Rebuilds zzav from the fields its writeToParcel writes: 1 version, 2 string, 3 int. */
public final class zzaw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Helpers.readHeader(parcel);
        int version = 0;
        String str = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int tag = parcel.readInt();
            switch ((char) tag) {
                case 1:
                    version = Helpers.readInt(tag, parcel);
                    break;
                case 2:
                    str = Helpers.readString(tag, parcel);
                    break;
                case 3:
                    value = Helpers.readInt(tag, parcel);
                    break;
                default:
                    Helpers.skipUnknownField(tag, parcel);
                    break;
            }
        }
        Helpers.validateHeaderEnd(end, parcel);
        return new zzav(version, str, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzav[size];
    }
}
