package app.core;

import android.app.Notification;
import android.content.Context;

import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper;
import com.pelrerel.auth.domain.helpers.TargetAppHelper;

import java.util.List;

public final class DeviceApprovalNotifier {

    public final Context context;
    public final NotificationManagerWrapper notificationManager;
    public final TargetAppHelper targetAppHelper;
    public final LazyKeyStore notificationLazy;

    public DeviceApprovalNotifier(Context context, NotificationManagerWrapper notificationManager, TargetAppHelper targetAppHelper) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.targetAppHelper = targetAppHelper;
        // The notification is built once, on the first getValue, and then reused.
        this.notificationLazy = ShapeUtils.lazy(new IndexedLambda(2, this));
    }

    /**
     * Creates "auth_channel" if it is missing before returning the notification. A null id list
     * counts as missing.
     */
    public final Notification getAuthNotification() {
        List<String> ids = this.notificationManager.getNotificationChannelsIds();

        boolean createChannel = false;

        // Every call rechecks the channel, so a deleted channel is recreated.
        if (ids != null) {
            if (!(ids.contains("auth_channel"))) {
                createChannel = true;
            }
        }
        else {
            createChannel = true;
        }

        if (createChannel) {
            DigitParser.createChannelWithDefaults(this.notificationManager, "auth_channel", "Cross-app login", "", null, true, 8);
        }

        LazyKeyStore lazy = this.notificationLazy;
        Notification notification = (Notification) lazy.getValue();

        // Throws if the lazy value is null.
        RuntimeChecks.checkValueNotNull(notification, "<get-notification>(...)");
        return notification;
    }
}
