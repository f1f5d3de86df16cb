package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

/**
 * Chooses the scroll feedback for a NestedScrollView. It uses PlatformScrollFeedback on
 * VANILLA_ICE_CREAM and later, and MultiImpl built with 28 and false otherwise.
 */
public final class NestedScrollCompat {
    public final ScrollFeedback impl;

    public NestedScrollCompat(NestedScrollView view) {
        this.impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new PlatformScrollFeedback(view) : new MultiImpl(28, false);
    }
}
