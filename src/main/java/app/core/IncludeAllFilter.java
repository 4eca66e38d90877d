/*
 * JUnit Platform filter whose apply marks every object as included, whatever its value.
 */
package app.core;

import java.util.function.Predicate;

import org.junit.platform.engine.Filter;

public final class IncludeAllFilter implements Filter {
    @Override
    public final FilterOutcome apply(Object obj) {
        return FilterOutcomes.INCLUDED;
    }

    @Override
    public final Predicate toPredicate() {
        return new IndexedPredicate(20);
    }
}
