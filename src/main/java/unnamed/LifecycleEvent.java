package unnamed;

/** Lifecycle events. */
public enum LifecycleEvent {
    ON_START,
    ON_STOP
}
