package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A suspend lambda that snaps an Animatable to a target value in one step, without animating.
 */
public final class SetValueContinuation extends SuspendLambda implements Function1 {
    public final Animatable this$0;
    public final Object $targetGuide;

    public SetValueContinuation(Animatable animatable, Object obj, Continuation continuation) {
        this.this$0 = animatable;
        this.$targetGuide = obj;
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SetValueContinuation(this.this$0, this.$targetGuide, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a new instance through create and starts its body with Unit2.INSTANCE
        // as the incoming result.
        return ((SetValueContinuation) create((Continuation) obj)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here, before any state is touched.
        ChangedFlags.throwOnFailure(obj);
        Animatable animatable = this.this$0;
        // Animatable.b runs before the target is converted with Animatable.a. The converted value
        // is then written to both c.z and e, so those two states hold the same value.
        Animatable.b(animatable);
        Object value = Animatable.a(animatable, this.$targetGuide);
        animatable.c.z.setValue(value);
        animatable.e.setValue(value);
        return Unit2.INSTANCE;
    }
}
