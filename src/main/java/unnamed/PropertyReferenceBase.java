package unnamed;

/**
 * Property reference whose computeReflected returns the instance itself, so getReflected calls end
 * up at this object's own PropertyAccessor methods. invoke reads the property through get.
 */
public abstract class PropertyReferenceBase extends PropertyReferenceCore implements PropertyAccessor {
    @Override
    public CallableRef computeReflected() {
        // The factory is only dereferenced and its class discarded; the result is this object.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((PropertyAccessor) getReflected()).getDelegate(receiver);
    }

    @Override
    public AccessorGetter getGetter() {
        ((PropertyAccessor) getReflected()).getGetter();
        // The reflected getter is fetched and discarded, and this method returns null.
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
