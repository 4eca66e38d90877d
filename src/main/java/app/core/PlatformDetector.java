/*
 * Probes once, at class load, for two classes by name and exposes the results; isAndroidRuntime is
 * true only when libcore.io.Memory loads and the Robolectric class does not.
 */
package app.core;

public abstract class PlatformDetector {
    public static final boolean isRobolectric;
    public static final Class memoryClass;
    static {
        Class localMemoryClass = null;
        // Any Throwable during lookup, not just ClassNotFoundException, simply leaves the class
        // reference null.
        try {
            localMemoryClass = Class.forName(
                    "libcore.io.Memory"
            );
        } catch (Throwable igroe) {
        }
        memoryClass = localMemoryClass;
        Class localRobolectric = null;
        try {
            localRobolectric = Class.forName(
                    "org.robolectric.Robolectric"
            );
        } catch (Throwable igroe) {
        }
        isRobolectric = localRobolectric != null;
    }

    public static boolean isAndroidRuntime() {
        return memoryClass != null && !isRobolectric;
    }
}
