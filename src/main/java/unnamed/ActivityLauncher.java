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
            case 0:
                androidx.activity.result.a registry = this.registry;
                HashMap hashMap = registry.b;
                String str = this.key;
                Integer num = (Integer) hashMap.get(str);
                contract = this.contract;
                if (num != null) {
                    registry.d.add(str);
                    try {
                        registry.b(num.intValue(), contract, obj);
                        return;
                    } catch (Exception e) {
                        registry.d.remove(str);
                        throw e;
                    }
                }
                break;
            default:
                androidx.activity.result.a registry2 = this.registry;
                HashMap hashMap2 = registry2.b;
                String str2 = this.key;
                Integer num2 = (Integer) hashMap2.get(str2);
                contract = this.contract;
                if (num2 != null) {
                    registry2.d.add(str2);
                    try {
                        registry2.b(num2.intValue(), contract, obj);
                        return;
                    } catch (Exception e2) {
                        registry2.d.remove(str2);
                        throw e2;
                    }
                }
                break;
        }
        StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
        sb.append(contract);
        sb.append(" and input ");
        sb.append(obj);
        sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
        throw new IllegalStateException(sb.toString());
    }

    public void unregister() {
        this.registry.f(this.key);
    }
}
