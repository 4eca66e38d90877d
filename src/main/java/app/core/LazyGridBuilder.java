/*
 * Builds the item list of a lazy grid. The constructor runs the caller's content function against
 * this builder, and each item or items call it makes appends one GridInterval of a given count to
 * intervals. hasKeys becomes true once any call supplies a span function.
 */
package app.core;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyGridBuilder extends Checks implements LazyGridScope {

    public final GridIntervals intervals;
    public boolean hasKeys;
    public final GridItemScopeHolder itemScope;

    public LazyGridBuilder(Function1 function1) {
        // Both fields are set before the content function runs, because that function calls item
        // and items, which append to intervals.
        this.itemScope = new GridItemScopeHolder(this);
        this.intervals = new GridIntervals();
        function1.invoke(this);
    }

    @Override
    public final GridIntervals getIntervals() {
        return this.intervals;
    }

    @Override
    public final void item(Object obj, Function1 function1, Object obj2, Function3 function3) {
        Object composableMarker = ComposableLambdas.marker;
        // A single item is an interval of count 1. A non-null key is wrapped in a ValueLambda, and
        // a missing span falls back to DefaultSpanProvider.INSTANCE.
        this.intervals.addInterval(1, new GridInterval(obj != null ? new ValueLambda(3, obj) : null, function1 != null ? new SpanLambda(function1, 1) : DefaultSpanProvider.INSTANCE, new ValueLambda(4, obj2), new ComposableLambdaWrapper(new ItemContentLambda(function3, 1), true, -34608120)));
        if (function1 != null) {
            this.hasKeys = true;
        }
    }

    @Override
    public final void items(int count, Function1 function1, Function2 function2, Function1 function12, Function4 function4) {
        // Unlike item, the caller's functions are stored without wrapping. Only the span argument
        // is replaced by the default when it is null.
        this.intervals.addInterval(count, new GridInterval(function1, function2 == null ? DefaultSpanProvider.INSTANCE : function2, function12, function4));
        if (function2 != null) {
            this.hasKeys = true;
        }
    }
}
