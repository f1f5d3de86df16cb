package unnamed;

import java.util.Map;

/** Owns the view models kept across configuration changes, by key. */
public interface StoreOwner {
    Map<String, Object> getViewModelStore();
}
