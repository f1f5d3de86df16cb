package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Snaps a RecyclerView so that its snap view lands at the snap position. */
public abstract class SnapController {
    public RecyclerView recyclerView;

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    /** Scrolls the view the rest of the way to its snap view, if it is not there already. */
    public void snapToTargetExistingView() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance[0] != 0 || distance[1] != 0) {
            recyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }
}
