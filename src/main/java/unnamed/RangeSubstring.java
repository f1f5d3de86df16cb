package unnamed;

/** Functions over a text, chosen by kind. 3: the substring of a range {start, end (exclusive)}. */
public final class RangeSubstring implements ValueFunction {
    public final String text;
    public final int kind;

    public RangeSubstring(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 3:
            default:
                int[] range = (int[]) value;
                return text.substring(range[0], range[1]);
        }
    }
}
