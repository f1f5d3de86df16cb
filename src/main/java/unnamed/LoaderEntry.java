package unnamed;

/** A loader and the observer its results go to. */
public class LoaderEntry {
    public final DataLoader loader;
    public ResultObserver observer;

    public LoaderEntry(DataLoader loader) {
        this.loader = loader;
    }

    public void removeObserver(ResultObserver observer) {
        if (this.observer == observer) {
            this.observer = null;
        }
    }
}
