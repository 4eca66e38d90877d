/*
 * Function1 with two behaviors chosen by kind. Kind 0 is a placement step for a scrolling layout:
 * it clamps the scroll offset, turns it into an x or y shift by orientation and runs a place
 * action while the scope is marked as placing. Any other kind scans the tracked instance map of a
 * recompose scope and, for each instance whose stored value differs from token, runs composition
 * cleanup and removes its slot. Both kinds return the Unit instance.
 */
package app.core;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.DerivedState;

import kotlin.jvm.functions.Function1;

public final class ScopedInvoker extends LambdaBase implements Function1 {
    public final int kind;
    public final Object receiver;
    /**
     * In kind 0, the largest allowed scroll offset; otherwise, the value compared with scope.e and
     * with each stored instance value.
     */
    public final int token;
    public final Object data;

    public ScopedInvoker(Object obj, int i, Object obj2, int i2) {
        super(1);
        this.kind = i2;
        this.receiver = obj;
        this.token = i;
        this.data = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit2 unit2 = Unit2.INSTANCE;
        switch (this.kind) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                ScrollLayoutNode layoutNode = (ScrollLayoutNode) this.receiver;
                // The offset is clamped to 0..token, e.g. offset 150 with token 100 becomes 100.
                int offset = ChangedFlags.clamp(layoutNode.scrollerState.offsetState.getIntValue(), 0, this.token);
                boolean reversed = layoutNode.isReversed;
                Constraints constraints = (Constraints) this.data;
                int i = this.token;
                // Reversed gives offset - token, otherwise -offset; e.g. offset 30 with token 100
                // yields -70 when reversed and -30 when not.
                int i2 = reversed ? offset - i : -offset;
                boolean vertical = layoutNode.isVertical;
                int i3 = 0;
                // The shift goes only on the scrolling axis; the other axis stays 0.
                int i4 = !vertical ? i2 : 0;
                if (vertical) {
                    i3 = i2;
                }
                PlaceAction placeAction = new PlaceAction(constraints, i4, i3, 0);
                // placing is true only for the duration of the action and is cleared right after
                // it.
                placementScope.placing = true;
                placeAction.invoke((Object) placementScope);
                placementScope.placing = false;
                break;
            default:
                Composition composition = (Composition) obj;
                androidx.compose.runtime.RecomposeScopeImpl scope = (androidx.compose.runtime.RecomposeScopeImpl) this.receiver;
                // Work is done only when scope.e equals token, data is equal to scope.f and
                // composition is a CompositionImpl; otherwise nothing changes.
                if (scope.e == this.token) {
                    TrackedInstanceMap instances = (TrackedInstanceMap) this.data;
                    if (Intrinsics.areEqual(instances, scope.f) && (composition instanceof androidx.compose.runtime.CompositionImpl)) {
                        int i5 = this.token;
                        // The map keeps one metadata byte per slot, eight to a long; a byte below
                        // 128 marks a used slot whose key and value sit at index group * 8 + slot.
                        long[] metadata = instances.metadata;
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i6 = 0;
                            while (true) {
                                long j = metadata[i6];
                                // a group whose slots are not all empty or deleted
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Every group has 8 slots except the last, which is scanned
                                    // with 7; (~(i6 - length)) >>> 31 is 1 only when i6 equals
                                    // length.
                                    int i7 = 8 - ((~(i6 - length)) >>> 31);
                                    for (int i8 = 0; i8 < i7; i8++) {
                                        if ((255 & j) < 128) {
                                            int i9 = (i6 << 3) + i8;
                                            Object instance = instances.keys[i9];
                                            // An instance is stale when its stored value differs
                                            // from token; e.g. a value of 4 with a token of 5 is
                                            // stale.
                                            boolean stale = instances.values[i9] != i5;
                                            if (stale) {
                                                androidx.compose.runtime.CompositionImpl compositionImpl = (androidx.compose.runtime.CompositionImpl) composition;
                                                // Composition cleanup for a stale instance runs
                                                // before removeValueAt, while the key is still read
                                                // from its slot.
                                                compositionImpl.E.c(instance, scope);
                                                if (instance instanceof DerivedState) {
                                                    DerivedState derivedState = (DerivedState) instance;
                                                    if (!compositionImpl.E.a.b(derivedState)) {
                                                        compositionImpl.H.d(derivedState);
                                                    }
                                                    DependencySet dependencies = scope.g;
                                                    // scope.g may be null, in which case the removal
                                                    // from it is skipped.
                                                    if (dependencies != null) {
                                                        dependencies.remove(instance);
                                                    }
                                                }
                                            }
                                            if (stale) {
                                                instances.removeValueAt(i9);
                                            }
                                        }
                                        // Moves the next slot's byte into the low 8 bits.
                                        j >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so the scan ends
                                    // there.
                                    if (i7 != 8) {
                                        break;
                                    }
                                }
                                if (i6 == length) {
                                    break;
                                }
                                i6++;
                            }
                        }
                    }
                    break;
                }
                break;
        }
        return unit2;
    }
}
