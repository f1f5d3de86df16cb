package unnamed;

/** A segment of a waiters queue; a waiter's cell in it is given by an index. */
public abstract class QueueSegment extends SlotEntry {
}
