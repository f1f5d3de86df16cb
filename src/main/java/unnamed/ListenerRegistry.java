package unnamed;

public class ListenerRegistry extends ViewModelBase {
    public static final IndexedFactory pool = new IndexedFactory(20, false);
    public final IntObjectMap listeners = new IntObjectMap();
    public boolean destroyed = false;

    @Override
    public final void unregisterAll() {
        IntObjectMap listeners = this.listeners;
        int count = listeners.size;
        for (int i = 0; i < count; i++) {
            LoaderEntry entry = (LoaderEntry) listeners.values[i];
            DataLoader loader = entry.loader;
            loader.cancelLoad();
            loader.abandoned = true;
            ResultObserver observer = entry.observer;
            if (observer != null) {
                entry.removeObserver(observer);
            }
            if (loader.listener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (loader.listener != entry) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            loader.listener = null;
            loader.reset = true;
            loader.started = false;
            loader.abandoned = false;
            loader.contentChanged = false;
        }
        int size = listeners.size;
        Object[] values = listeners.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        listeners.size = 0;
    }
}
