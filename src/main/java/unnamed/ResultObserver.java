package unnamed;

/** Observes a loader's results; delivered tells whether one has reached it. */
public class ResultObserver {
    public boolean delivered;
}
