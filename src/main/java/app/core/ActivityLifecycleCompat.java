package app.core;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class ActivityLifecycleCompat {

    /**
     * Register an {@link Application.ActivityLifecycleCallbacks} for {@link Activity}.
     *
     * @param activity the Activity to register
     * @param callback the callback to register
     */
    @JvmStatic
    @DoNotInline
    public static final void registerCallback(@NotNull Activity activity, @NotNull Application.ActivityLifecycleCallbacks callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        activity.registerActivityLifecycleCallbacks(callback);
    }
}
