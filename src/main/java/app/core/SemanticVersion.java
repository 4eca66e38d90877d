/*
 * An immutable version made of major, minor and patch numbers plus pre-release, build and tag
 * strings. Ordering compares build and then tag lexicographically before the numbers. equals and
 * hashCode use the same five fields, so the pre-release string affects only toString.
 */
package app.core;

import java.io.Serializable;

public final class SemanticVersion implements Comparable, Serializable {
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final String build;
    public final String tag;

    public SemanticVersion(int major, int minor, int patch, String preReleaseItem, String buildItem, String tagVal) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preReleaseItem;
        // Null build and tag become empty strings, so the methods below can call methods on them
        // directly; preRelease can stay null.
        this.build = buildItem == null ? "" : buildItem;
        this.tag = tagVal == null ? "" : tagVal;
    }

    @Override
    public final int compareTo(Object o) {
        SemanticVersion other = (SemanticVersion) o;
        if (other == this) {
            return 0;
        }
        // The strings decide first: a build of "" sorts before "x" whatever the numbers are.
        int diff = this.build.compareTo(other.build);
        if (diff != 0) {
            return diff;
        }
        diff = this.tag.compareTo(other.tag);
        if (diff != 0) {
            return diff;
        }
        // With equal strings, 1.2.3 versus 1.4.0 returns 0 for major and then 2 - 4 = -2 from
        // minor.
        diff = this.major - other.major;
        if (diff != 0) {
            return diff;
        }
        diff = this.minor - other.minor;
        if (diff != 0) {
            return diff;
        }
        return this.patch - other.patch;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o.getClass() != SemanticVersion.class) {
            return false;
        }
        SemanticVersion other = (SemanticVersion) o;
        // preRelease is not compared, so 1.0.0 with pre-release "alpha" equals 1.0.0 without one
        // when build and tag match.
        return other.major == this.major && other.minor == this.minor && other.patch == this.patch && other.tag.equals(this.tag) && other.build.equals(this.build);
    }

    @Override
    public final int hashCode() {
        // Equal versions hash alike because every input here is a field that equals compares.
        return ((this.major + this.build.hashCode() - this.minor + this.patch) ^ this.tag.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        sb.append(this.patch);
        String preRel = this.preRelease;
        // Only a non-empty pre-release is printed, and build and tag never are; for example
        // (1,2,3,"rc1",…) prints "1.2.3-rc1".
        if (preRel != null && preRel.length() > 0) {
            sb.append('-');
            sb.append(preRel);
        }
        return sb.toString();
    }

    /**
     * Null pre-release and empty build and tag, so it prints "0.0.0".
     */
    public static final SemanticVersion ZERO = new SemanticVersion(0, 0, 0, null, null, null);
}
