package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapOnIdleScrollListener extends ScrollListener {
    public boolean hasScrolled;
    public final SnapController snapHelper;

    public SnapOnIdleScrollListener(SnapController snapHelper) {
        this.snapHelper = snapHelper;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            this.hasScrolled = true;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.hasScrolled) {
            this.hasScrolled = false;
            this.snapHelper.snapToTargetExistingView();
        }
    }
}
