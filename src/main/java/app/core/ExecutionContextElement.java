/*
 * Carries a TaskDispatcher and a CoroutineScope as one element of an Apollo ExecutionContext,
 * found in a context under the static dispatcherKey. Lookup and removal defer to the interface's
 * single-element default implementations, fold applies its operation once, and plus is routed
 * through AuthLogHelper.combineContexts.
 */
package app.core;

import com.apollographql.apollo3.api.ExecutionContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ExecutionContextElement implements ExecutionContext.Element {
    /**
     * One key object shared by every instance, so all elements of this type answer to the same
     * key.
     */
    public static final DispatcherElementKey dispatcherKey = new DispatcherElementKey(0);
    public final TaskDispatcher dispatcher;
    public final CoroutineScope scope;

    /**
     * The ContextScope is kept through its CoroutineScope type; neither argument is checked for
     * null.
     */
    public ExecutionContextElement(TaskDispatcher taskDispatcher, ContextScope contextScope) {
        this.dispatcher = taskDispatcher;
        this.scope = contextScope;
    }

    @Override // com.apollographql.apollo3.api.ExecutionContext.Element, com.apollographql.apollo3.api.ExecutionContext
    public final Object fold(Object obj, Function2 function2) {
        // A single element folds by applying the operation once to the initial value and itself.
        return function2.invoke(obj, this);
    }

    @Override // com.apollographql.apollo3.api.ExecutionContext.Element, com.apollographql.apollo3.api.ExecutionContext
    public final ExecutionContext.Element get(ExecutionContext.Key key) {
        return ExecutionContext.Element.DefaultImpls.get(this, key);
    }

    @Override // com.apollographql.apollo3.api.ExecutionContext.Element
    public final ExecutionContext.Key getKey() {
        return dispatcherKey;
    }

    @Override // com.apollographql.apollo3.api.ExecutionContext
    public final ExecutionContext minusKey(ExecutionContext.Key key) {
        return ExecutionContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // com.apollographql.apollo3.api.ExecutionContext
    public final ExecutionContext plus(ExecutionContext executionContext) {
        return AuthLogHelper.combineContexts(this, executionContext);
    }
}
