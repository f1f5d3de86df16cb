package unnamed;

/** Loads data in the background; the flags give its state, listener gets its results. */
public class DataLoader {
    public Object listener;
    public boolean started;
    public boolean abandoned;
    public boolean reset = true;
    public boolean contentChanged;

    /** Cancels the load in progress; returns whether one was cancelled (this base has none). */
    public boolean cancelLoad() {
        return false;
    }
}
