package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class EmojiUtils {
    private EmojiUtils() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
