/*
 * Runs one of two slide animations on the top of an action bar overlay layout, chosen by kind.
 * Kind 0 slides the bar back to translation 0, and any other value slides it up by its full
 * height. Both first halt any running hide-offset animation, then store the new animator on the
 * layout with the layout's shared listener.
 */
package androidx.appcompat.widget;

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
            case 0: {
                ActionBarOverlayLayout overlay = this.layout;
                // Halting first keeps two animators from driving translationY of the same view at
                // once.
                overlay.haltActionBarHideOffsetAnimations();
                overlay.mCurrentActionBarTopAnimator = overlay.mActionBarTop.animate().translationY(0.0f).setListener(overlay.mTopAnimatorListener);
                break;
            }
            default: {
                ActionBarOverlayLayout overlay = this.layout;
                overlay.haltActionBarHideOffsetAnimations();
                overlay.mCurrentActionBarTopAnimator = overlay.mActionBarTop.animate().translationY(-overlay.mActionBarTop.getHeight()).setListener(overlay.mTopAnimatorListener);
                break;
            }
        }
    }
}
