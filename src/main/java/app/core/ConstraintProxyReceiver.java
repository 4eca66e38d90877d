/*
 * Broadcast receiver that, for any broadcast, logs the intent and starts SystemAlarmService with
 * the fixed action ACTION_CONSTRAINTS_CHANGED.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final String TAG = LogTags.tagWithPrefix("ConstraintProxy");

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        LogTags.get().debug(TAG, "onReceive : " + intent);
        String commandAction = CommandHandler.actionKey;
        // The received intent's own action and extras are not passed on; only the fixed action
        // reaches the service.
        Intent intent2 = new Intent(context, SystemAlarmService.class);
        intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent2);
    }
}
