/*
 * Holds a U2F key handle as an immutable value that compares by byte content, version and
 * transport list. It writes itself as a SafeParcel object whose fields ParcelCreator kind 4 reads
 * back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/** A registered U2F key: its handle bytes, protocol version and transports. */
public final class KeyHandle extends ParcelableBase {
    public static final Parcelable.Creator<KeyHandle> CREATOR = new ParcelCreator(4);
    public final byte[] bytes;
    public final ProtocolVersion protocolVersion;
    public final List<String> transports;

    public KeyHandle(byte[] bytes, ProtocolVersion protocolVersion, List<String> transports) {
        // bytes must not be null; a null version becomes UNKNOWN, so writeToParcel can always read
        // its value.
        this.bytes = Helpers.requireNonNull(bytes);
        this.protocolVersion = protocolVersion == null ? ProtocolVersion.UNKNOWN : protocolVersion;
        this.transports = transports;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyHandle)) {
            return false;
        }
        KeyHandle other = (KeyHandle) obj;
        return Arrays.equals(bytes, other.bytes) && protocolVersion == other.protocolVersion
                && Helpers.areEqual(transports, other.transports);
    }

    @Override
    public int hashCode() {
        // Hashes the content hash of the byte array rather than the array reference, so handles
        // that are equal under equals also get equal hash codes.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(bytes), protocolVersion, transports});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2, 3 and 4 must match the "..BSL" layout of ParcelCreator kind 4; the version
        // is written as its string, e.g. V2 as "U2F_V2".
        int header = SharedUtils.beginObjectHeader(20293, parcel);
        SharedUtils.writeByteArray(parcel, 2, bytes, false);
        SharedUtils.writeString(parcel, 3, protocolVersion.value, false);
        SharedUtils.writeStringList(parcel, 4, transports, false);
        SharedUtils.finishObjectHeader(header, parcel);
    }
}
