package unnamed;

/**
 * A suspended caller, resumed once with the value going to completion: tryResumeWith claims it and
 * keeps the handler that undoes the resume if the caller is cancelled, completeResume delivers.
 */
public class ResumableImpl {
    public final ElementContext context;
    private final ValueFunction completion;
    private boolean resumed;
    private Object value;
    public CancelHandler onCancellation;
    public QueueSegment segment;
    public int segmentIndex = -1;

    public ResumableImpl(ElementContext context, ValueFunction completion) {
        this.context = context;
        this.completion = completion;
    }

    public synchronized boolean isActive() {
        return !resumed;
    }

    /** Remembers the queue cell this caller waits in. */
    public void invokeOnCancellation(QueueSegment segment, int index) {
        this.segment = segment;
        this.segmentIndex = index;
    }

    public synchronized ResumeToken tryResumeWith(CancelHandler onCancellation, Object value) {
        if (resumed) {
            return null;
        }
        resumed = true;
        this.value = value;
        this.onCancellation = onCancellation;
        return ResumeToken.INSTANCE;
    }

    public void completeResume(Object token) {
        completion.invoke(value);
    }

    public void resumeWith(Object result) {
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
            value = result;
        }
        completion.invoke(result);
    }
}
