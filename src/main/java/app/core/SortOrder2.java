/*
 * Sort orders that each carry an optional comparator. JVM carries null, and the other two take
 * comparators from oj6.
 */
package app.core;

import java.util.Comparator;

import app.core.oj6;

public enum SortOrder2 {
    NAME_ASCENDING(oj6.e),
    JVM(null),
    DEFAULT(oj6.d);

    public final Comparator comparator;

    SortOrder2(NaturalOrderComparator comparator) {
        this.comparator = comparator;
    }
}
