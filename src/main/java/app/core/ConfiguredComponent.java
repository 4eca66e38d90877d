/*
 * Concrete ConfiguredBase that adds nothing and hands the ConfigSource to its superclass.
 */
package app.core;

public final class ConfiguredComponent extends ConfiguredBase {
    public ConfiguredComponent(ConfigSource config) {
        super(config);
    }
}
