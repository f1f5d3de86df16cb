package unnamed;

/** Receives the result of an activity launch or of a remote operation. */
public interface ResultCallback {
    void onResult(Object result);
}
