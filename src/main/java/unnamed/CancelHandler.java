package unnamed;

/** Called when the work it was registered on is cancelled. */
public interface CancelHandler {
    void onCancellation(Throwable cause);
}
