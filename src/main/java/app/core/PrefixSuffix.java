/*
 * Pairs an optional prefix with a suffix. The two-argument constructor rejects a null suffix,
 * while the three-argument one stores both values without any check.
 */
package app.core;

public final class PrefixSuffix {

    public final String prefix;
    public final String suffix;

    public PrefixSuffix(String prefix, String suffix) {
        if (suffix == null) {
            throw new NullPointerException("Suffix must be provided.");
        }
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public PrefixSuffix(String prefix, String suffix, int i2) {
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
