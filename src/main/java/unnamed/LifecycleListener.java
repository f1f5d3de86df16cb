package unnamed;

/** Hears the lifecycle events of a source. */
public interface LifecycleListener {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
