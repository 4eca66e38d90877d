/*
 * Looks up the datastore preferences protobuf ExtensionRegistry class once at load.
 * EXTENSION_REGISTRY_CLASS stays null when that class is absent.
 */
package app.core;

public abstract class ExtensionRegistryLoader
{
    public static final Class EXTENSION_REGISTRY_CLASS;
    
    static {
        Class clazz = null;
        try {
            clazz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        }
        catch (ClassNotFoundException e) {}
        EXTENSION_REGISTRY_CLASS = clazz;
    }
}
