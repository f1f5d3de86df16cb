package unnamed;

public final class CancellationState {
    public final boolean cancelled;
    public final Throwable cause;
    public static CancellationState fallbackCancelled;
    public static CancellationState fallbackCancelledWithCause;

    public CancellationState(Throwable th, boolean z) {
        this.cancelled = z;
        this.cause = th;
    }

    static {
        if (BaseFuture.GENERATE_CANCELLATION_CAUSES) {
            fallbackCancelled = null;
            fallbackCancelledWithCause = null;
        } else {
            fallbackCancelled = new CancellationState((Throwable) null, false);
            fallbackCancelledWithCause = new CancellationState((Throwable) null, true);
        }
    }
}
