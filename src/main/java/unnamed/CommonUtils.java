package unnamed;

import android.os.Parcel;

import java.util.Map;

/** SharedUtils' SafeParcel writing under its other names, and the view-model lookup of an owner. */
public class CommonUtils extends SharedUtils {
    public static int beginHeader(int headerId, Parcel parcel) {
        return beginObjectHeader(headerId, parcel);
    }

    public static void finishHeader(int start, Parcel parcel) {
        finishObjectHeader(start, parcel);
    }

    /** The owner's ListenerRegistry view model, made by ListenerRegistry.pool on first use. */
    public static Object forOwner(StoreOwner owner) {
        Map<String, Object> store = owner.getViewModelStore();
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + ListenerRegistry.class.getCanonicalName();
        Object viewModel = store.get(key);
        if (viewModel == null) {
            viewModel = ListenerRegistry.pool.create();
            store.put(key, viewModel);
        }
        return viewModel;
    }
}
