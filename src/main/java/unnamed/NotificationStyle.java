package unnamed;

import androidx.core.app.NotificationCompat;

/** Custom content views inside the system's notification decoration. */
public final class NotificationStyle extends NotificationCompat.DecoratedCustomViewStyle {
}
