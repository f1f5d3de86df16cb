package unnamed;

/** A segment stored in a ConcurrentSlots array. */
public abstract class SlotEntry {
}
