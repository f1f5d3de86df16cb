package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static double[] toDoubleArray(Collection<Double> values) {
        double[] result = new double[values.size()];
        int i = 0;
        for (Double value : values) {
            result[i++] = value;
        }
        return result;
    }

    /** The size of a collection, or 10 for any other iterable (a starting capacity). */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
