/*
 * Supplies the notification for cross-app login on the auth_channel channel. buildNotification
 * first makes sure the channel exists, creating it through the wrapper when the id list is null or
 * lacks it. It then returns a notification that is built on first use and reused afterwards.
 */
package app.core;

import android.app.Notification;
import android.content.Context;

import com.pelrerel.auth.contracts.platform.NotificationManagerWrapper;
import com.pelrerel.auth.domain.helpers.TargetAppHelper;

import androidx.core.app.NotificationCompat;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceApprovalNotifier {

    public final Context context;
    public final NotificationManagerWrapper notificationManager;
    public final TargetAppHelper targetAppHelper;
    public final Lazy<Notification> notificationLazy;

    public DeviceApprovalNotifier(Context context, NotificationManagerWrapper notificationManager, TargetAppHelper targetAppHelper) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.targetAppHelper = targetAppHelper;
        // The builder runs once, on the first getValue, using the target app's icon; later calls
        // return the same Notification object.
        this.notificationLazy = LazyKt.lazy(() -> new NotificationCompat.Builder(context, "auth_channel").setSmallIcon(targetAppHelper.getNotificationIcon()).setContentTitle("Cross-app login").build());
    }

    public final Notification buildNotification() {
        List<String> ids = this.notificationManager.getNotificationChannelsIds();

        boolean createChannel = false;

        // A null id list is treated like a list without the channel, so creation is attempted in
        // both cases.
        if (ids != null) {
            if (!(ids.contains("auth_channel"))) {
                createChannel = true;
            }
        }
        else {
            createChannel = true;
        }

        if (createChannel) {
            this.notificationManager.createNotificationChannel("auth_channel", "Cross-app login", "", null, true);
        }

        Lazy<Notification> lazy = this.notificationLazy;
        Notification notification = lazy.getValue();

        // Fails at once if the lazy produced null, instead of returning it.
        Intrinsics.checkNotNullExpressionValue(notification, "<get-notification>(...)");
        return notification;
    }
}
