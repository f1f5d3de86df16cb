/*
 * Starts an activity-result request for a registered key. The key is looked up in the registry's b
 * map to get an Integer request code, added to the registry's d collection, and then passed to
 * registry.b with that code, the contract and the input. If that call throws, the key is removed
 * from d again before the exception is rethrown. A key with no code ends in an
 * IllegalStateException, and both kind branches do the same work.
 */
package unnamed;

import java.util.HashMap;

public final class ActivityLauncher extends ResultLauncher {
    public final int kind;
    public final String key;
    public final ResultContract contract;
    public final androidx.activity.result.a registry;

    public ActivityLauncher(androidx.activity.result.a registry, String key, ResultContract contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object obj) {
        ResultContract contract;
        switch (this.kind) {
            case 0: {
                androidx.activity.result.a registry = this.registry;
                HashMap hashMap = registry.b;
                String key = this.key;
                Integer requestCode = (Integer) hashMap.get(key);
                contract = this.contract;
                // A null code means the key has no entry in the map, so control leaves the switch
                // and reaches the exception below.
                if (requestCode != null) {
                    // The key goes into d before the call and is removed only on failure, so after
                    // a successful launch it stays in d.
                    registry.d.add(key);
                    try {
                        registry.b(requestCode.intValue(), contract, obj);
                        return;
                    } catch (Exception e) {
                        registry.d.remove(key);
                        throw e;
                    }
                }
                break;
            }
            default: {
                androidx.activity.result.a registry = this.registry;
                HashMap hashMap = registry.b;
                String key = this.key;
                Integer requestCode = (Integer) hashMap.get(key);
                contract = this.contract;
                if (requestCode != null) {
                    registry.d.add(key);
                    try {
                        registry.b(requestCode.intValue(), contract, obj);
                        return;
                    } catch (Exception e) {
                        registry.d.remove(key);
                        throw e;
                    }
                }
                break;
            }
        }
        // Both branches assign contract before the null check, so the message names this
        // launcher's own contract and input.
        StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
        sb.append(contract);
        sb.append(" and input ");
        sb.append(obj);
        sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Passes this launcher's key to the registry's f method.
     */
    public void unregister() {
        this.registry.f(this.key);
    }
}
