package unnamed;

public abstract class SemaphoreConstants {

    public static final int MAX_SPIN_CYCLES = SharedUtils.readIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");

    public static final NamedSymbol PERMIT = new NamedSymbol("PERMIT", 13);

    public static final NamedSymbol TAKEN = new NamedSymbol("TAKEN", 13);

    public static final NamedSymbol BROKEN = new NamedSymbol("BROKEN", 13);

    public static final NamedSymbol CANCELLED = new NamedSymbol("CANCELLED", 13);

    public static final int SEGMENT_SIZE = SharedUtils.readIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
