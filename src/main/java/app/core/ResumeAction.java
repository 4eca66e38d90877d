/*
 * A suspend block bound to an ActionOwner. Invoking it with a continuation builds a fresh copy
 * tied to that continuation and runs its body, which resumes the owner.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResumeAction extends SuspendBlock implements Function1 {
    public final ActionOwner owner;

    public ResumeAction(ActionOwner owner, Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // A new instance for each continuation keeps every call's coroutine state apart from this
        // one.
        return new ResumeAction(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // invokeSuspend runs straight away, and the call returns Unit whatever the body returns.
        ResumeAction resumeAction = (ResumeAction) create((Continuation) obj);
        Unit2 unit = Unit2.INSTANCE;
        resumeAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown before the owner is resumed.
        ChangedFlags.throwOnFailure(obj);
        ActionOwner.resume(this.owner);
        return Unit2.INSTANCE;
    }
}
