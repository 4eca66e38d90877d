package app.core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverRunnable implements Runnable {
    @Override
    public final void run() {
        // Only reads the receiver's static field; the value is not used.
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
