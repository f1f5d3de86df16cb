package unnamed;

public final class v90 {
    private v90() {
    }

    /** The printable text of a value, "null" for null. */
    public static String O0(Object value) {
        return String.valueOf(value);
    }
}
