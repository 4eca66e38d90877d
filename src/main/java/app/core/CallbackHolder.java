/*
 * Holds four optional one-argument Kotlin callbacks, each null until assigned, on an owner-bound
 * base.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder extends CallbackHolderBase {
    public Function1 onEnter;
    public Function1 onExit;
    public Function1 onFail;
    public Function1 onLoad;

    public CallbackHolder(HolderOwner owner) {
        super(owner);
    }
}
