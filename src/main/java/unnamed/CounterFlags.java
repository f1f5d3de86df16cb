package unnamed;

public final class CounterFlags {
    public int count;
    public int total;
    public boolean active;
    public boolean visible;
}
