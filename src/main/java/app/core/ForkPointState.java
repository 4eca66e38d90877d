package app.core;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

public final class ForkPointState implements TypeCheckerState.ForkPointContext {

    /**
     * Set once a forked block has returned true; later forks are then skipped.
     */
    public boolean forked;

    /**
     * Once one block has returned true, later blocks are not run and the flag stays true.
     */
    @Override
    public final void fork(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (this.forked)
            return;
        this.forked = (Boolean)block.invoke();
    }
}
