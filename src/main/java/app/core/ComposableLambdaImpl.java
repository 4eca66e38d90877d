/*
 * Captures seven arguments, a flags value and a ComposableLambda owner, so the owner can be
 * invoked later as a two-argument function of composer and changed flags.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaImpl extends LambdaBase implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final int flags;
    public final ComposableLambda owner;

    public ComposableLambdaImpl(ComposableLambda composableLambda, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        // super(2) declares this lambda's arity as two.
        super(2);
        this.owner = composableLambda;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
        this.arg6 = obj6;
        this.arg7 = obj7;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object o2) {
        Composer composer = (Composer) composerObj;
        ((Number) o2).intValue();
        this.owner.invokeWith(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, composer, ChangedFlags.adjustFlags(this.flags) | 1);
        return Unit2.INSTANCE;
    }
}
