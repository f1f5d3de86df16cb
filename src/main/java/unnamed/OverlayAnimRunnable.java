package unnamed;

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
                overlay.b();
                overlay.C = overlay.d.animate().translationY(0.0f).setListener(overlay.D);
                break;
            default:
                ActionBarOverlayLayout overlay2 = this.layout;
                overlay2.b();
                overlay2.C = overlay2.d.animate().translationY(-overlay2.d.getHeight()).setListener(overlay2.D);
                break;
        }
    }
}
