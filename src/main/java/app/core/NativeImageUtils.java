/*
 * Checks once, at class load, whether the GraalVM native-image property is present. It reports a
 * class as trivial only in the runtime phase when the class declares no methods and no
 * constructors, and has no fields or only fields ClassChecks deems ignorable.
 */
package app.core;

public abstract class NativeImageUtils {
    public static final boolean inNativeImageRuntime;

    static {
        boolean z;
        if (System.getProperty("org.graalvm.nativeimage.imagecode") != null) {
            z = true;
        } else {
            z = false;
        }
        inNativeImageRuntime = z;
    }

    public static boolean isTrivialClass(Class clazz) {
        // Only applies while running inside a GraalVM native image.
        if (!(inNativeImageRuntime && "runtime".equals(System.getProperty("org.graalvm.nativeimage.imagecode")))) {
            return false;
        }
        return (clazz.getDeclaredFields().length == 0 || ClassChecks.fieldsAreIgnorable(clazz))
                && clazz.getDeclaredMethods().length == 0
                && clazz.getDeclaredConstructors().length == 0;
    }

}
