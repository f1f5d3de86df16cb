package unnamed;

public abstract class NumericStrings extends StringFunctions {
    public static Double toDoubleOrNull(String str) {
        Helpers.checkNotNullParameter(str, "<this>");
        try {
            PatternHolder regex = NumberPatterns.FLOAT_PATTERN;
            if (regex.pattern.matcher(str).matches()) {
                return Double.parseDouble(str);
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
