/*
 * Callers set the fields directly; build() then copies them into a NotificationCompat.Builder for
 * the channel. The icon and auto-cancel flag come from the embedded Notification, the views,
 * style, priority and content intent from their own fields, and the actions are added in list
 * order.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/** Collects a notification's parts in fields; build() makes it with NotificationCompat. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * build() reads only the icon and flags of this object.
     */
    public final Notification notification = new Notification();
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public int priority;
    public PendingIntent contentIntent;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    public Notification build() {
        // Auto-cancel is on only when FLAG_AUTO_CANCEL is set in notification.flags; null views,
        // style or intent are passed through as they are.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setStyle(style)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Actions appear in the order they were added to the list.
        for (NotificationAction action : actions) {
            builder.addAction(action);
        }
        return builder.build();
    }
}
