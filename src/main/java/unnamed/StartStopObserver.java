package unnamed;

public final class StartStopObserver implements LifecycleListener {
    public final ForegroundTracker tracker;

    public StartStopObserver(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            this.tracker.started = true;
        } else if (event == LifecycleEvent.ON_STOP) {
            this.tracker.started = false;
        }
    }
}
