package app.core;
import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo3.api.ExecutionContext;

import kotlin.jvm.functions.Function2;

/**
 * Empty implementation of {@link ExecutionContext}.
 * <p>
 * This object represents an empty execution context that does not contain
 * any elements. Lookups find nothing, folding returns the initial value,
 * and {@code plus} returns the other context unchanged.
 */
public final class EmptyExecutionContext implements ExecutionContext {
    /**
     * Singleton instance.
     */
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    /**
     * Folding over no elements returns the initial value without calling the operation.
     */
    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public Element get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public ExecutionContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    /**
     * Since this context is empty, the result is simply the other context.
     */
    @Override
    public ExecutionContext plus(ExecutionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }


}
