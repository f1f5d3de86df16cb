package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;

/** A callable reference: its owner, name and signature; the reflected form is computed once. */
public abstract class PropertyReferenceCore implements CallableRef {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    private CallableRef reflected;

    public PropertyReferenceCore(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract CallableRef computeReflected();

    /** The reflected form; without Kotlin reflection there is none and this throws. */
    public CallableRef getReflected() {
        CallableRef result = reflected;
        if (result == null) {
            result = computeReflected();
            reflected = result;
        }
        if (result == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return result;
    }
}
