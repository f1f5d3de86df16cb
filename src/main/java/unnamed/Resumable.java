package unnamed;

/** A suspended caller that can be resumed once, with a value or by cancellation. */
public interface Resumable {
    boolean isActive();

    ResumeToken tryResume(CancelHandler onCancellation, Object value);

    void completeResume(Object token);

    ElementContext getContext();

    void resumeWith(Object result);

    void registerHandler(CancelHandler handler);
}
