package unnamed;

import java.util.ListIterator;

/**
 * A zero-argument action whose behaviour depends on kind. Kinds 0 and 2 call b() on the target.
 * Kind 1 scans the target's callback list from the end for the last enabled callback and then sets
 * the target's c field to null. Any other kind returns CommonUtils.forOwner for the target as a
 * StoreOwner, while kinds 0 to 2 return UnitValue.INSTANCE.
 */
public final class DispatchLambda extends LambdaBase implements Producer {
    public final int kind;
    public final Object target;

    public DispatchLambda(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        BackCallback callback;
        switch (this.kind) {
            case 0:
                ((androidx.activity.b) this.target).b();
                return UnitValue.INSTANCE;
            case 1:
                androidx.activity.b dispatcher = (androidx.activity.b) this.target;
                DequeList callbacks = dispatcher.b;
                // Starting the iterator at size() makes previous() walk from the last callback
                // toward the first.
                ListIterator listIterator = callbacks.listIterator(callbacks.size());
                // finds the last enabled callback
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        // If no callback is enabled, callback ends up null.
                        callback = null;
                        break;
                    }
                    callback = (BackCallback) listIterator.previous();
                    if (callback.enabled) {
                        break;
                    }
                }
                dispatcher.c = null;
                return UnitValue.INSTANCE;
            case 2:
                ((androidx.activity.b) this.target).b();
                return UnitValue.INSTANCE;
            default:
                return CommonUtils.forOwner((StoreOwner) this.target);
        }
    }
}
