/*
 * Resolves reflective handles once, at class load: the platform android.app.ActivityThread class
 * and its two performStopActivity overloads. One overload takes a token, a boolean and a String;
 * the other takes only a token and a boolean. Each lookup sits in its own try block, so one
 * failure does not stop the others, and callers must null-check before invoking. The mMainThread
 * and mToken fields of Activity are set accessible on their Field objects, which are not stored.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Method;

// Lookups that fail leave the matching field null.
public abstract class ActivityThreadReflection
{
    public static final Class ACTIVITY_THREAD_CLASS;
    public static final Method PERFORM_STOP;
    public static final Method PERFORM_STOP_WITH_FLAG;

    static {
        new Handler(Looper.getMainLooper());
        Method method = null;
        Class clazz = null;
        try {
            clazz = Class.forName("android.app.ActivityThread");
        }
        catch (Throwable t) {}
        ACTIVITY_THREAD_CLASS = clazz;
        try {
            Activity.class.getDeclaredField("mMainThread").setAccessible(true);
        }
        catch (Throwable t2) {}
        try {
            Activity.class.getDeclaredField("mToken").setAccessible(true);
        }
        catch (Throwable t3) {}
        Method declaredMethod;
        // Both method lookups are skipped when the class itself could not be loaded.
        if (ActivityThreadReflection.ACTIVITY_THREAD_CLASS != null) {
            try {
                declaredMethod = ActivityThreadReflection.ACTIVITY_THREAD_CLASS.getDeclaredMethod("performStopActivity", IBinder.class, Boolean.TYPE, String.class);
                declaredMethod.setAccessible(true);
            }
            catch (Throwable t4) {
                declaredMethod = null;
            }
        }
        else {
            declaredMethod = null;
        }
        PERFORM_STOP_WITH_FLAG = declaredMethod;
        if (ActivityThreadReflection.ACTIVITY_THREAD_CLASS != null) {
            try {
                // Looked up separately from the three-argument form, so either overload may be
                // present without the other.
                final Method declaredMethod2 = ActivityThreadReflection.ACTIVITY_THREAD_CLASS.getDeclaredMethod("performStopActivity", IBinder.class, Boolean.TYPE);
                declaredMethod2.setAccessible(true);
                method = declaredMethod2;
            }
            catch (Throwable t5) {}
        }
        PERFORM_STOP = method;
    }
}
