/*
 * Suspend lambda that reports whether a StreamState is not an EndState. invoke binds the state to
 * a fresh instance through create and runs its body at once, and the body returns a Boolean
 * without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendLambdaTemplate extends SuspendLambda implements Function2 {
    public Object value;

    public SuspendLambdaTemplate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // Each call creates a new instance, so invoke never changes the value field of this one.
        return ((SuspendLambdaTemplate) this.create((StreamState) v1, (Continuation) v2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SuspendLambdaTemplate suspendLambda = new SuspendLambdaTemplate(2, continuation);
        suspendLambda.value = value;
        return suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Passes the incoming result to ChangedFlags.throwOnFailure before the state is examined.
        ChangedFlags.throwOnFailure(object);
        // True unless the value is an end state
        return !((StreamState) this.value instanceof EndState);
    }
}
