package androidx.appcompat.widget;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimRunnable implements Runnable {
    public final int kind;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimRunnable(ActionBarOverlayLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout overlay = this.layout;
                overlay.haltActionBarHideOffsetAnimations();
                overlay.mCurrentActionBarTopAnimator = overlay.mActionBarTop.animate().translationY(0.0f).setListener(overlay.mTopAnimatorListener);
                break;
            default:
                ActionBarOverlayLayout overlay2 = this.layout;
                overlay2.haltActionBarHideOffsetAnimations();
                overlay2.mCurrentActionBarTopAnimator = overlay2.mActionBarTop.animate().translationY(-overlay2.mActionBarTop.getHeight()).setListener(overlay2.mTopAnimatorListener);
                break;
        }
    }
}
