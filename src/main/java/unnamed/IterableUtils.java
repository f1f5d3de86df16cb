package unnamed;

public final class IterableUtils {
    private IterableUtils() {
    }

    /**
     * Appends prefix, the elements separated by separator, and postfix (like Kotlin's joinTo with no
     * limit, so truncated is never written). Each element goes through transform when one is given.
     */
    public static StringBuilder joinTo(Iterable<?> elements, StringBuilder buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, CharSequence truncated, ValueFunction transform) {
        buffer.append(prefix);
        int count = 0;
        for (Object element : elements) {
            if (++count > 1) {
                buffer.append(separator);
            }
            if (transform != null) {
                buffer.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                buffer.append((CharSequence) element);
            } else if (element instanceof Character) {
                buffer.append(((Character) element).charValue());
            } else {
                buffer.append(element);
            }
        }
        buffer.append(postfix);
        return buffer;
    }
}
