package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapOnIdleScrollListener extends ScrollListener {
    public boolean hasScrolled;
    public final SnapController snapHelper;

    public SnapOnIdleScrollListener(SnapController snapHelper) {
        this.snapHelper = snapHelper;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (i != 0 || i2 != 0) {
            this.hasScrolled = true;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (i == 0 && this.hasScrolled) {
            this.hasScrolled = false;
            this.snapHelper.snapToTargetExistingView();
        }
    }
}
