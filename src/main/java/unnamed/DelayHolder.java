package unnamed;

/** The injection delay in seconds, shared by the two delay buttons. */
public final class DelayHolder {
    public int value;
}
