package unnamed;

/** Regular expressions of number texts. */
public final class NumberPatterns {
    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;

    /** The texts Double.parseDouble accepts, so that no NumberFormatException is needed to tell. */
    public static final PatternHolder FLOAT_PATTERN = new PatternHolder("[\\x00-\\x20]*[+-]?(NaN|Infinity|(("
            + "(" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|"
            + "(\\.(" + DIGITS + ")(" + EXP + ")?)|"
            + "(((0[xX]" + HEX_DIGITS + "(\\.)?)|(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + "))[pP][+-]?" + DIGITS + "))"
            + "[fFdD]?))[\\x00-\\x20]*");

    private NumberPatterns() {
    }
}
