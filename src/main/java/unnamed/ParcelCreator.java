/*
 * Decodes an object in two steps. First a loop reads each tagged field into the slot indexed by
 * its field id, with the type taken from the kind's layout string. Then the slots are cast and
 * passed to the constructor of the kind's class. Slots for fields missing from the parcel stay
 * null, so constructors get null, or false for booleans.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads the SafeParcel-framed parcelables back, chosen by kind: 0 AccountsResult, 1 AccountDetails,
 * 2 TransferPayload, 3 FlagParcelable, 4 KeyHandle, 11 SignRequestParcel, 13 TripleStringParcel,
 * 16 FlaggedBytesParcel. Each reads the field ids its writeToParcel writes and skips unknown ones.
 */
public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /** Field types by field id: Z boolean, B bytes, S string, L string list, P KeyHandle. */
    private String layout() {
        // Each character position is a field id and '.' means the id is skipped; e.g. kind 4's
        // "..BSL" reads id 2 as bytes, 3 as a string and 4 as a string list. Kind 16 and any
        // unlisted kind use the default.
        switch (kind) {
            case 0:
                return "..L";
            case 1:
                return "..SS";
            case 2:
                return "..SB";
            case 3:
                return ".Z";
            case 4:
                return "..BSL";
            case 11:
                return "..PSS";
            case 13:
                return "..SSS";
            default:
                return ".ZBS";
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String layout = layout();
        // One slot per layout position, so an id read below the layout length always has a slot.
        Object[] fields = new Object[layout.length()];
        int end = Helpers.readHeader(parcel);
        // Reads fields until the data position reaches end, the bound returned by readHeader.
        while (parcel.dataPosition() < end) {
            int tag = parcel.readInt();
            // The char cast keeps the low 16 bits of the tag as an unsigned id, e.g. tag
            // 0x00040003 gives id 3.
            int id = (char) tag;
            // An id past the end of the layout counts as unknown, so extra fields are skipped
            // instead of indexing outside fields.
            switch (id < layout.length() ? layout.charAt(id) : '.') {
                case 'Z':
                    fields[id] = Helpers.readBoolean(tag, parcel);
                    break;
                case 'B':
                    fields[id] = Helpers.readByteArray(tag, parcel);
                    break;
                case 'S':
                    fields[id] = Helpers.readString(tag, parcel);
                    break;
                case 'L':
                    fields[id] = Helpers.readStringList(tag, parcel);
                    break;
                case 'P':
                    fields[id] = Helpers.readParcelable(tag, parcel, KeyHandle.CREATOR);
                    break;
                default:
                    // Unknown fields must still be consumed so that the position moves on to the
                    // next tag; otherwise the loop would read field data as a tag.
                    Helpers.skipUnknownField(tag, parcel);
                    break;
            }
        }
        Helpers.validateHeaderEnd(end, parcel);
        switch (kind) {
            case 0:
                return new AccountsResult((List<String>) fields[2]);
            case 1:
                return new AccountDetails((String) fields[2], (String) fields[3]);
            case 2:
                return new TransferPayload((String) fields[2], (byte[]) fields[3]);
            case 3:
                // A missing boolean field reads as false, because Boolean.TRUE.equals(null) is
                // false.
                return new FlagParcelable(Boolean.TRUE.equals(fields[1]));
            case 4:
                // A missing or unrecognised version string becomes UNKNOWN through fromString.
                return new KeyHandle((byte[]) fields[2], ProtocolVersion.fromString((String) fields[3]), (List<String>) fields[4]);
            case 11:
                return new SignRequestParcel((KeyHandle) fields[2], (String) fields[3], (String) fields[4]);
            case 13:
                return new TripleStringParcel((String) fields[2], (String) fields[3], (String) fields[4]);
            default:
                // The constructor takes the string of id 3 before the bytes of id 2, which is the
                // reverse of the field id order.
                return new FlaggedBytesParcel((String) fields[3], (byte[]) fields[2], Boolean.TRUE.equals(fields[1]));
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must use the same kind mapping as createFromParcel so the typed arrays match the objects
        // it creates.
        switch (kind) {
            case 0:
                return new AccountsResult[size];
            case 1:
                return new AccountDetails[size];
            case 2:
                return new TransferPayload[size];
            case 3:
                return new FlagParcelable[size];
            case 4:
                return new KeyHandle[size];
            case 11:
                return new SignRequestParcel[size];
            case 13:
                return new TripleStringParcel[size];
            default:
                return new FlaggedBytesParcel[size];
        }
    }
}
