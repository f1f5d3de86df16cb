/*
 * Adapts the NotificationCompat.Action constructor so NotificationBuilder can collect actions of
 * this type.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public final class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
