package unnamed;

import android.os.Bundle;

/** Provides the accessibility nodes of virtual views; this base provides none. */
public class NodeProviderDelegate {
    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocusedNode(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
