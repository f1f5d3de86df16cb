package unnamed;

/** A view model: unregisterAll() is called when its owner is gone for good. */
public abstract class ViewModelBase {
    public abstract void unregisterAll();
}
