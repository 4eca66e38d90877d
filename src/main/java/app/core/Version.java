/*
 * Version made of major, minor and patch numbers plus a suffix. Equality and hashCode use only the
 * three numbers, so versions that differ only in suffix are equal. Ordering compares a BigInteger
 * that each instance gets through ShapeUtils.lazyOf. toString renders major.minor.patch, then a
 * dashed suffix when the suffix is not blank.
 */
package app.core;

import java.math.BigInteger;

public final class Version implements Comparable {
    /**
     * Shared 0.1.0 instance with an empty suffix.
     */
    public static final Version DEFAULT = new Version(0, 1, 0, "");
    /**
     * Per-instance store that only compareTo reads.
     */
    public final LazyKeyStore bigInteger = ShapeUtils.lazyOf(new DispatchLambda(24, this));
    public final int major;
    public final int minor;
    public final int patch;
    public final String suffix;

    static {
        new Version(0, 0, 0, "");
        new Version(1, 0, 0, "");
    }

    public Version(int major, int minor, int patch, String suffix) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be a Version. Each side's BigInteger is fetched and checked with
        // requireValue before the two are compared.
        Version version = (Version) obj;
        KotlinSupport.requireParameter(version, "other");
        Object value = this.bigInteger.getValue();
        KotlinSupport.requireValue(value, "<get-bigInteger>(...)");
        BigInteger bigInteger = (BigInteger) value;
        Object value2 = version.bigInteger.getValue();
        KotlinSupport.requireValue(value2, "<get-bigInteger>(...)");
        return bigInteger.compareTo((BigInteger) value2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        if (version.major == this.major && version.minor == this.minor && version.patch == this.patch) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For 1.2.3 this gives ((528 * 31) + 2) * 31 + 3 = 507473. The suffix plays no part.
        return ((((this.major + 527) * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final String toString() {
        String str = this.suffix;
        // A non-blank suffix gets "-" added before it. A blank suffix adds nothing.
        if (!StringChecks.isBlank(str)) {
            str = KotlinSupport.concat("-", str);
        } else {
            str = "";
        }
        // For 1, 2, 3 with suffix "beta", the builder holds "1.2." before patch 3 and "-beta" go
        // to TextBuilders.appendTwo.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.major);
        stringBuilder.append('.');
        stringBuilder.append(this.minor);
        stringBuilder.append('.');
        return TextBuilders.appendTwo(stringBuilder, this.patch, str);
    }
}
