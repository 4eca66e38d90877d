/*
 * Stateless two-argument function, shared as INSTANCE, that compares two ComparableNode values
 * with NodeComparisons.compare. A null result becomes 0, so a pair with no order counts as equal.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class MeasurementComparator extends LambdaBase implements Function2 {
    public static final MeasurementComparator INSTANCE = new MeasurementComparator(2);

    public MeasurementComparator(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer result = NodeComparisons.compare((ComparableNode) obj, (ComparableNode) obj2);
        return Integer.valueOf(result == null ? 0 : result.intValue());
    }
}
