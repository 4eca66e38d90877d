package app.core;

/**
 * Abstract class that holds a shared default instance.
 */
public abstract class GlobalDefaults {
    /**
     * Created once when the class is loaded and shared by every user.
     */
    public static final SharedDefault DEFAULT_INSTANCE = new SharedDefault();
}
