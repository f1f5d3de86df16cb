package unnamed;

/** A property of one receiver argument. */
public interface PropertyAccessor extends CallableRef {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    AccessorGetter getGetter();

    Object invoke(Object receiver);
}
