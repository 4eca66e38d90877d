/*
 * Holds a scroll position and its maximum as observable int state. Raw delta dispatch, scroll
 * sessions and last-direction queries are delegated to a DeltaScrollableState built around a
 * DeltaConsumer that receives this object. Whether scrolling forward or backward is possible comes
 * from two derived states built from ScrollBoundCheck instances that differ only by a flag. The
 * static SAVER pairs save and restore functions for storing and recreating the state.
 */
package app.core;

import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Value holder for scroll. It has a saver for easy save/restore.
public final class ScrollState implements ScrollableState {

    public final DeltaScrollableState scrollableFlow;

    public float scrollDelta;

    public final ParcelableNumber value;

    public final ParcelableNumber maxValue;

    public final InteractionSourceState mutex;

    public final ParcelableNumber maxPosition;

    public final androidx.compose.runtime.d canScrollForwardState;

    public final androidx.compose.runtime.d canScrollBackwardState;

    public ScrollState(int initial) {
        this.value = ComposerHelpers.mutableIntState(initial);
        this.maxValue = ComposerHelpers.mutableIntState(0);
        this.mutex = new InteractionSourceState();
        // Starts at Integer.MAX_VALUE, the largest int, whereas maxValue starts at 0.
        this.maxPosition = ComposerHelpers.mutableIntState(Integer.MAX_VALUE);
        // Created only after value, maxValue and maxPosition are assigned, so the consumer
        // receives this object with those fields already set.
        DeltaConsumer consumer = new DeltaConsumer(6, this);
        this.scrollableFlow = new DeltaScrollableState(consumer);
        final int i = 1;
        // Flag 1 builds the forward check and flag 0 builds the backward check. Each check is
        // wrapped as derived state.
        this.canScrollForwardState = ChangedFlags.derivedState(new ScrollBoundCheck(this, i));
        final int i2 = 0;
        this.canScrollBackwardState = ChangedFlags.derivedState(new ScrollBoundCheck(this, i2));
    }

    public final float dispatchRawDelta(float f) {
        return scrollableFlow.dispatchRawDelta(f);
    }

    public final boolean getCanScrollBackward() {
        // Unboxes the current value of the derived backward check.
        return ((Boolean) canScrollBackwardState.getValue()).booleanValue();
    }

    public final boolean getCanScrollForward() {
        return ((Boolean) canScrollForwardState.getValue()).booleanValue();
    }

    public final boolean getLastScrolledBackward() {
        return scrollableFlow.getLastScrolledBackward();
    }

    public final boolean getLastScrolledForward() {
        return scrollableFlow.getLastScrolledForward();
    }

    public final boolean isScrollInProgress() {
        return scrollableFlow.isScrollInProgress();
    }

    public final Object scroll(InteractionSource2 interactionSource2, Function2 function2, Continuation continuation) {
        Object scroll = scrollableFlow.scroll(interactionSource2, function2, continuation);
        // Passes the suspension marker through unchanged so the caller suspends. A completed
        // result is replaced by Unit.
        return scroll == CoroutineSingletons.COROUTINE_SUSPENDED ? scroll : Unit2.INSTANCE;
    }

    public static final Saver SAVER;

    static {
        SaveFunctions saveFunction = SaveFunctions.SCROLL_STATE;
        RestoreFunctions restoreFunction = RestoreFunctions.SCROLL_STATE;
        Saver autoSaver = SaverDefaults.AUTO_SAVER;
        // Pairs the save and restore functions in one Saver that every ScrollState shares.
        SAVER = new Saver(saveFunction, restoreFunction);
    }
}
