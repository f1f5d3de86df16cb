package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.UninitializedPropertyAccessException;

/**
 * Static helpers: Kotlin-style null checks, equality, closing, distance, SafeParcel field readers
 * and the coroutine-context minusKey.
 */
public final class Helpers {
    private Helpers() {
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Closes the stream; when it is closed because of cause, a failure to close is added to cause. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** Great-circle distance in metres between two points (haversine, Earth radius 6371000 m). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static ElementContext minusKey(ContextElement element, ContextKey key) {
        return element.get(key) != null ? EmptyElementContext.INSTANCE : element;
    }

    // SafeParcel reading: a field starts with an int tag (id in the low 16 bits, size in the high 16
    // bits, or 0xFFFF there and the size in the next int); an object starts with the 20293 header.

    private static int readSize(int tag, Parcel parcel) {
        return (tag & 0xFFFF0000) != 0xFFFF0000 ? (tag >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int tag = parcel.readInt();
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if ((char) tag != 20293) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(tag));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void validateHeaderEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        if (size != 4) {
            throw new IllegalStateException("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
        return parcel.readInt();
    }

    public static boolean readBoolean(int tag, Parcel parcel) {
        return readInt(tag, parcel) != 0;
    }

    public static String readString(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] readByteArray(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> readStringList(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(int tag, Parcel parcel, Parcelable.Creator<T> creator) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }
}
