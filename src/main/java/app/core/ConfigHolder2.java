/*
 * Holds one Config, fixed at construction, in a public final field.
 */
package app.core;

public final class ConfigHolder2 {
    public final Config delegate;

    public ConfigHolder2(Config delegate) {
        this.delegate = delegate;
    }
}
