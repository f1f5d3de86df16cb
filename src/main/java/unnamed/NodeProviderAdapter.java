package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final NodeProviderDelegate delegate;

    public NodeProviderAdapter(NodeProviderDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String key, Bundle bundle) {
        this.delegate.getClass();
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper node = this.delegate.createNodeInfo(virtualViewId);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper focused = this.delegate.findFocusedNode(focus);
        if (focused == null) {
            return null;
        }
        return focused.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return this.delegate.performAction(virtualViewId, action, bundle);
    }
}
