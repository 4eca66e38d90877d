package app.core;

import android.app.Activity;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class LayoutInfoConsumerHolder {
    public final Consumer callback;
    public final Activity activity;
    public final Executor executor;
    public WindowLayoutState layoutInfo;

    public LayoutInfoConsumerHolder(Activity activity, Executor executor, Consumer consumer) {
        CornerTreatmentBase.checkParameter(activity, "activity");
        CornerTreatmentBase.checkParameter(executor, "executor");
        CornerTreatmentBase.checkParameter(consumer, "callback");
        this.activity = activity;
        this.executor = executor;
        this.callback = consumer;
    }
}
