// Stand-in for the MoEngage push internal notification metadata (not served; imported by the app's
// app.richpush code): the payload, builder and id of a notification being built.
package app.notification;

import androidx.core.app.NotificationCompat;

import app.payload.RichPushPayload;

public class NotificationMeta {
    private final RichPushPayload payload;
    private final NotificationCompat.Builder builder;
    private final int notificationId;

    public NotificationMeta(RichPushPayload payload, NotificationCompat.Builder builder, int notificationId) {
        this.payload = payload;
        this.builder = builder;
        this.notificationId = notificationId;
    }

    public RichPushPayload getPayload() {
        return payload;
    }

    public NotificationCompat.Builder getBuilder() {
        return builder;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
