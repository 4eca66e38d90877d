/*
 * Builds the shared ConfigValue once, at class load, from NullSupplier.NULL_INSTANCE.
 */
package app.core;

public abstract class ConfigHolder {
    public static final ConfigValue config;

    static {
        NullSupplier nullSupplier = NullSupplier.NULL_INSTANCE;
        config = new ConfigValue(nullSupplier);
    }
}
