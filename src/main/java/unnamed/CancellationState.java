package unnamed;

public final class CancellationState {
    public final boolean cancelled;
    public final Throwable cause;
    public static CancellationState fallbackCancelled;
    public static CancellationState fallbackCancelledWithCause;

    public CancellationState(Throwable cause, boolean cancelled) {
        this.cancelled = cancelled;
        this.cause = cause;
    }

    static {
        if (BaseFuture.GENERATE_CANCELLATION_CAUSES) {
            fallbackCancelled = null;
            fallbackCancelledWithCause = null;
        } else {
            fallbackCancelled = new CancellationState(null, false);
            fallbackCancelledWithCause = new CancellationState(null, true);
        }
    }
}
