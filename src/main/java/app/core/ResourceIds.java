/*
 * Returns the same fixed integer resource id on every call.
 */
package app.core;

public abstract class ResourceIds {
    public static int resourceId() {
        return 2130968816;
    }
}
