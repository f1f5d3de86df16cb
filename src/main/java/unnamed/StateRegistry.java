package unnamed;

import java.util.LinkedHashMap;

/** The state providers of a component by key, asked for their state when it is saved. */
public class StateRegistry {
    public final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();

    public void registerProvider(String key, StateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }
}
