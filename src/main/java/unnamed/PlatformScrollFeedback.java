package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

/** Scroll feedback by the platform's provider for the view (API 35 and later). */
public final class PlatformScrollFeedback implements ScrollFeedback {
    public final ScrollFeedbackProvider provider;

    public PlatformScrollFeedback(NestedScrollView view) {
        this.provider = ScrollFeedbackProvider.createProvider(view);
    }
}
