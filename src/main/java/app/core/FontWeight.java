/*
 * Value type for a font weight in the range 1 to 1000, compared, equated and hashed purely by that
 * number. A static table creates the nine standard weights from 100 to 900 and exposes five of
 * them by name; all nine are collected in ALL.
 */
package app.core;

import java.util.List;

public final class FontWeight implements Comparable {
    /**
     * Holds the nine standard weights in ascending order: 100, 200, Light 300, Normal 400, Medium
     * 500, SemiBold 600, Bold 700, 800, 900.
     */
    public static final List ALL;
    public static final FontWeight Bold;
    public static final FontWeight Light;
    public static final FontWeight Medium;
    public static final FontWeight Normal;
    public static final FontWeight SemiBold;
    public final int weight;

    static {
        // The 100, 200, 800 and 900 weights get no named field, so ALL is the only place they can
        // be read from.
        FontWeight fontWeight = new FontWeight(100);
        FontWeight fontWeight2 = new FontWeight(200);
        Light = new FontWeight(300);
        Normal = new FontWeight(400);
        Medium = new FontWeight(500);
        SemiBold = new FontWeight(600);
        Bold = new FontWeight(700);
        FontWeight fontWeight3 = new FontWeight(800);
        FontWeight fontWeight4 = new FontWeight(900);
        ALL = ModifierComposer.listOf(fontWeight, fontWeight2, Light, Normal, Medium, SemiBold, Bold, fontWeight3, fontWeight4);
    }

    public FontWeight(int i) {
        this.weight = i;
        // Accepts exactly 1 through 1000. For example, 0 and 1001 throw IllegalArgumentException
        // with the offending value in the message, while 1000 passes.
        if (1 > i || i >= 1001) {
            String message = Strings.concat("Font weight can be in range [1, 1000]. Current value: ", i);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public final int compareWeight(FontWeight other) {
        return Intrinsics.y(this.weight, other.weight);
    }

    /**
     * Casting means that comparing against a non-FontWeight throws ClassCastException instead of
     * returning a result.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        return compareWeight((FontWeight) other);
    }

    /**
     * Two instances are equal exactly when their weights match, so new FontWeight(400) equals
     * Normal; hashCode returns the same int, which keeps hashing consistent with equals.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeight)) {
            return false;
        }
        int otherWeight = ((FontWeight) other).weight;
        return this.weight == otherWeight;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.weight;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("FontWeight(weight=");
        return ComposeNodeInitializer.appendAndFinish(sb, this.weight, ')');
    }
}
