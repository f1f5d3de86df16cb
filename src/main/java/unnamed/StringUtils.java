package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin-style String helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    /** Splits at every delimiter, keeping empty parts (like Kotlin's split). */
    public static List<String> split(String text, String[] delimiters) {
        return SequenceUtils.toList(new MappedSequence(delimitedRanges(text, delimiters), new RangeSubstring(text, 3)));
    }

    /** Trims the text so that Double.parseDouble reads it. */
    public static String normalizeNumber(String text) {
        return text.trim();
    }

    /**
     * The ranges ({start, end} with end exclusive) of the parts of text between delimiters. At each
     * position the delimiters are tried in the given order, so "\r\n" before "\r" matches as one.
     */
    public static MappedSequence delimitedRanges(String text, String[] delimiters) {
        ArrayList<int[]> ranges = new ArrayList<>();
        int start = 0;
        int pos = 0;
        while (pos < text.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                if (delimiter.length() > 0 && text.startsWith(delimiter, pos)) {
                    found = delimiter;
                    break;
                }
            }
            if (found == null) {
                pos++;
                continue;
            }
            ranges.add(new int[]{start, pos});
            pos += found.length();
            start = pos;
        }
        ranges.add(new int[]{start, text.length()});
        return new MappedSequence(ranges, null);
    }
}
