/*
 * Groups an activity with the executor and consumer registered for it, rejecting null for any of
 * the three, and has a slot for a WindowLayoutInfo.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.window.layout.WindowLayoutInfo;

import android.app.Activity;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class LayoutInfoConsumerHolder {
    public final Consumer callback;
    public final Activity activity;
    public final Executor executor;
    /**
     * Not set by the constructor, so it stays null until it is assigned.
     */
    public WindowLayoutInfo layoutInfo;

    public LayoutInfoConsumerHolder(Activity activity, Executor executor, Consumer consumer) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(consumer, "callback");
        this.activity = activity;
        this.executor = executor;
        this.callback = consumer;
    }
}
