package unnamed;

import androidx.collection.SimpleArrayMap;

/** A small map (of support menu items to their platform wrappers). */
public final class ItemMap extends SimpleArrayMap<Object, Object> {
    public ItemMap(int capacity) {
        super(capacity);
    }
}
