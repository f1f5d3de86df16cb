/*
 * Maps U2F version strings to constants. fromString needs an exact match and falls back to UNKNOWN
 * for null or unmatched input, e.g. "U2F_V2" gives V2 but "u2f_v2" gives UNKNOWN.
 */
package unnamed;

/** The U2F protocol version of a key handle. */
public enum ProtocolVersion {
    UNKNOWN("UNKNOWN"),
    V1("U2F_V1"),
    V2("U2F_V2");

    public final String value;

    ProtocolVersion(String value) {
        this.value = value;
    }

    public static ProtocolVersion fromString(String value) {
        for (ProtocolVersion version : values()) {
            if (version.value.equals(value)) {
                return version;
            }
        }
        return UNKNOWN;
    }
}
