/*
 * One Function1 class whose kind selects one of four state updates, each using the stored float
 * value and the target. Kind 0 advances a TimelineState from a frame time, and kind 1 rebuilds
 * sheet anchors after a size change. Kind 2 fills in the Closed and Open anchors. Any other kind
 * scales an offset into a MutableState. Every branch returns Unit2.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.core.ra4;
import app.core.sa4;

public final class StateUpdateLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final float value;
    public final Object target;

    /**
     * Both constructors store the same three fields; this one only fixes the target's static type
     * to MutableState.
     */
    public StateUpdateLambda(float value, MutableState state, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
        this.target = state;
    }

    public StateUpdateLambda(Object target, float value, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        Unit2 unit = Unit2.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        float value = this.value;
        switch (kind) {
            case 0: {
                long longValue = ((Number) input).longValue();
                TimelineState timeline = (TimelineState) target;
                // While the timeline is seeking, the frame time is ignored entirely.
                if (!timeline.isSeeking()) {
                    TimeValue timeValue = timeline.startTime;
                    // Long.MIN_VALUE marks an unset start time. The first frame therefore records
                    // its own time as the start and sets the running flag, which makes its elapsed
                    // time 0.
                    if (timeValue.getLongValue() == Long.MIN_VALUE) {
                        timeValue.setLongValue(longValue);
                        timeline.runState.running.setValue(Boolean.TRUE);
                    }
                    long adjusted = longValue - timeValue.getLongValue();
                    // A nonzero value divides the elapsed time and rounds the result; for example,
                    // 1000 elapsed with value 2.0 gives 500. A value of zero leaves the time
                    // unscaled and is passed to onFrame as true.
                    if (value != 0.0F) {
                        adjusted = ModifierComposer.roundToLong((double) adjusted / value);
                    }
                    if (timeline.seekState == null) {
                        timeline.playTime.setLongValue(adjusted);
                    }
                    timeline.onFrame(adjusted, value == 0.0F);
                }
                return unit;
            }
            case 1: {
                long packedSize = ((IntSize) input).packedValue;
                ra4 sheetState = (ra4) target;
                SheetAnchorUpdate update = new SheetAnchorUpdate(value, sheetState, packedSize);
                OrderedMapHolder holder = new OrderedMapHolder();
                update.invoke(holder);
                Map anchors = holder.entries;
                AnchorResolver resolver = new AnchorResolver(anchors);
                // The anchors are first rebuilt into a map from the new size. The current value is
                // kept only when the sheet had no anchors before and the new map contains that
                // value.
                boolean hasAnchors = sheetState.c.getAnchors().getSize() > 0;
                SheetStateHolder stateHolder = sheetState.c;
                sa4 currentValue = (sa4) stateHolder.currentValueState.getValue();
                if (hasAnchors || !anchors.containsKey(currentValue)) {
                    // Otherwise the choice follows the target value's ordinal. Ordinal 0 gives
                    // Hidden. Ordinals 1 and 2 prefer HalfExpanded, then Expanded, and fall back
                    // to Hidden if neither is anchored. Any other ordinal throws
                    // InvalidStateException.
                    int ordinal = ((sa4) stateHolder.targetValueState.getValue()).ordinal();
                    currentValue = sa4.Hidden;
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw new InvalidStateException(0);
                        }
                        sa4 halfExpanded = sa4.HalfExpanded;
                        if (!anchors.containsKey(halfExpanded)) {
                            halfExpanded = sa4.Expanded;
                            if (anchors.containsKey(halfExpanded)) {
                                currentValue = halfExpanded;
                            }
                        } else {
                            currentValue = halfExpanded;
                        }
                    }
                }
                stateHolder.updateAnchors(resolver, currentValue);
                return unit;
            }
            case 2: {
                AnchorMapBuilder builder = (AnchorMapBuilder) input;
                AnchorSide closed = AnchorSide.Closed;
                FloatState state = (MutableFloatState) target;
                float anchorDefault = AnchorConstants.DEFAULT_VALUE;
                // Closed takes the state's float as read at call time and Open takes the stored
                // value, so each call reads the state afresh.
                Float closedValue = state.getFloatValue();
                builder.anchors.put(closed, closedValue);
                AnchorSide open = AnchorSide.Open;
                Float openValue = value;
                builder.anchors.put(open, openValue);
                return unit;
            }
            default: {
                long packed = ((PackedOffset) input).packedValue;
                // Both coordinates are scaled by value; for example, (10, 4) with value 0.5 gives
                // (5, 2).
                float x = PackedOffset.getX(packed) * value;
                float y = PackedOffset.getY(packed) * value;
                MutableState state = (MutableState) target;
                // The state is written only when either coordinate differs from the current one,
                // so an unchanged offset causes no new state value.
                if (PackedOffset.getX(((PackedOffset) state.getValue()).packedValue) != x || PackedOffset.getY(((PackedOffset) state.getValue()).packedValue) != y) {
                    long packedValue = ChangedFlags.pack(x, y);
                    state.setValue(new PackedOffset(packedValue));
                }
                return unit;
            }
        }
    }
}
