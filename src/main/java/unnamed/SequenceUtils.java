package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(Iterable<?> sequence) {
        ArrayList<T> list = new ArrayList<>();
        for (Object element : sequence) {
            list.add((T) element);
        }
        return list;
    }
}
