package unnamed;

/** Tracks whether its owner is started. */
public class ForegroundTracker {
    public boolean started;
}
