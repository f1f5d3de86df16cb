package unnamed;

/** Starts a registered activity-for-result call with an input. */
public abstract class ResultLauncher {
    public abstract void launch(Object input);
}
