package app.core;

public final class PrefixSuffix {

    public final String prefix;
    public final String suffix;

    /**
     * This constructor rejects a null suffix. The three-argument one accepts null and ignores i2.
     */
    public PrefixSuffix(String str, String str2) {
        if (str2 == null) {
            throw new NullPointerException("Suffix must be provided.");
        }
        this.prefix = str;
        this.suffix = str2;
    }

    public PrefixSuffix(String str, String str2, int i2) {
        this.prefix = str;
        this.suffix = str2;
    }
}
