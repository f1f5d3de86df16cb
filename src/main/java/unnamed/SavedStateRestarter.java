package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Saved-state provider with two modes chosen by which constructor is used. The ComponentOwner form
 * asks the owner for its component and saves an empty Bundle. The registry form registers itself
 * under androidx.savedstate.Restarter and saves its set of class names.
 */
public final class SavedStateRestarter implements StateProvider {
    public final int kind;
    public final Object state;

    public SavedStateRestarter(ComponentOwner owner) {
        this.kind = 0;
        this.state = owner;
    }

    public SavedStateRestarter(StateRegistry registry) {
        this.kind = 1;
        this.state = new LinkedHashSet<String>();
        // Registration happens in the constructor, so the registry holds this provider as soon as
        // it exists.
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((ComponentOwner) this.state).getComponent();
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                // Copying the LinkedHashSet into an ArrayList keeps the names unique and in
                // insertion order under classes_to_restore.
                bundle2.putStringArrayList("classes_to_restore", new ArrayList<>((LinkedHashSet) this.state));
                return bundle2;
        }
    }
}
