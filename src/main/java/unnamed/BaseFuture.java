package unnamed;

/** Settings of the futures: whether a cancellation records where it came from (a system property). */
public abstract class BaseFuture {
    public static final boolean GENERATE_CANCELLATION_CAUSES =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
}
