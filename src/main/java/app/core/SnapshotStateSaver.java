/*
 * Shared two-argument saver that ignores its scope and turns a SaveableState into a three-item
 * list.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SnapshotStateSaver extends LambdaBase implements Function2 {
    public static final SnapshotStateSaver INSTANCE = new SnapshotStateSaver(2);

    public SnapshotStateSaver(int size) {
        super(size);
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        SaveableState state = (SaveableState) value;
        // The second component is passed through StateFactory.clamp with bounds -0.5 and 0.5; the
        // first and third are kept as they are.
        return ModifierComposer.listOf(state.getFirst(), StateFactory.clamp(state.getSecond(), -0.5f, 0.5f), state.getThird());
    }
}
