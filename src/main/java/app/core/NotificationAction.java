/*
 * Describes one notification action with a fixed drawable icon, a title cut down by
 * NotificationBuilder.limitCharSequenceLength, the given PendingIntent, an empty extras Bundle,
 * and generated replies allowed.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public IconCompat icon;
    public int iconResId;

    public boolean enabled;
    public final boolean allowGeneratedReplies;

    public final Bundle extras;
    public final PendingIntent actionIntent;
    public final CharSequence title;

    public NotificationAction(String title, PendingIntent actionIntent) {
        IconCompat icon = IconCompat.a(2131230851);
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = icon;
        // A stored type of -1 means the type is not yet known, so it is resolved through
        // IconTypes.getType on icon.b before the check below.
        int type = icon.a;
        // Type 2 icons are backed by a resource, so their id is kept.
        if ((type == -1 ? IconTypes.getType(icon.b) : type) == 2) {
            this.iconResId = icon.b();
        }
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = actionIntent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
        this.enabled = true;
    }
}
