package unnamed;

/** A waiter kept in a cell of a queue segment. */
public interface SegmentWaiter {
    void invokeOnCancellation(QueueSegment segment, int index);
}
