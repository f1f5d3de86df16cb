package unnamed;

/** An entry of a linked map, with links to its neighbours. */
public class LinkedEntry {
    public final Object key;
    public Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
