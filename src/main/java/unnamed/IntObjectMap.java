package unnamed;

/** Objects by int key in two parallel arrays; the first size slots are in use. */
public final class IntObjectMap {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}
