/*
 * Measure scope that subcomposes content per slot id for a SubcompositionState and forwards unit
 * conversions and layout() to the state's scope. subcompose first returns a node already mapped to
 * the slot. Otherwise it records the slot at the current post-lookahead index, precomposes it
 * once, asks the root to update, and returns the precomposed node's measurables. Calls must follow
 * the order in which slots are measured, since each one advances postLookaheadIndex.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.SubcomposeLayoutState$PrecomposedSlotHandle;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubcomposeMeasureScopeImpl implements SubcomposeMeasureScope, MeasureScope {
    public final SubcompositionState subcomposeState;
    public final SubcomposeScope delegate;

    /**
     * The delegate is read from the state once, so later changes to the state's scope are not seen
     * here.
     */
    public SubcomposeMeasureScopeImpl(SubcompositionState subcomposeState) {
        this.subcomposeState = subcomposeState;
        SubcompositionState nodeCoordinator = subcomposeState;
        this.delegate = nodeCoordinator.scope;
    }

    @Override
    public List subcompose(Object slotId, Function2 content) {
        SubcompositionState nodeCoordinator = this.subcomposeState;
        // Fast path: a slot id already in slotIdToNode returns that node's result without changing
        // any state.
        androidx.compose.ui.node.c pool = (androidx.compose.ui.node.c) nodeCoordinator.slotIdToNode.get(slotId);
        List range = pool == null
                ? null
                : pool.i();
        if (range != null) {
            return range;
        }
        WeakRefList index = nodeCoordinator.postLookaheadSlotIds;
        int lastIndex = index.size;
        int currentIndex = nodeCoordinator.postLookaheadIndex;
        // Invariant: the index never exceeds the list size; a bigger index is rejected with an
        // exception.
        if (lastIndex < currentIndex) {
            throw new IllegalArgumentException(("Error: currentPostLookaheadIndex cannot be greater than the size of the")
                                                       .concat("postLookaheadComposedSlotIds list."));
        } else {
            // Example: size 3 and index 3 appends the slot id; size 5 and index 2 overwrites
            // position 2, reusing the list from an earlier pass.
            if (lastIndex == currentIndex) {
                index.add(slotId);
            } else {
                Object[] slots = index.content;
                Object previous = slots[currentIndex];
                slots[currentIndex] = slotId;
            }
            // The index goes up by one for each slot that passes the fast path, so slot ids are
            // recorded in call order.
            nodeCoordinator.postLookaheadIndex = nodeCoordinator.postLookaheadIndex + 1;
            HashMap mutableMap = nodeCoordinator.precomposeMap;
            // Precomposition happens only once per slot id, and its handle is saved in
            // precomposedHandles.
            if (!mutableMap.containsKey(slotId)) {
                SubcomposeLayoutState$PrecomposedSlotHandle precomposedSlotHandle = nodeCoordinator.precompose(slotId, content);
                nodeCoordinator.precomposedHandles.put(slotId, precomposedSlotHandle);
                androidx.compose.ui.node.c root = nodeCoordinator.root;
                if (root.W.c_2 == 3) {
                    root.H(true);
                } else {
                    androidx.compose.ui.node.c.I(root, true, 6);
                }
            }
            // With no node in precomposeMap for the slot, an empty list is returned.
            androidx.compose.ui.node.c node = (androidx.compose.ui.node.c) mutableMap.get(slotId);
            List measurables;
            if (node != null) {
                measurables = node.W.r.f();
                // The measurables must be a MutableVectorList. Each child delegate is flagged
                // usedByParent so the parent uses its alignment lines.
                MutableVectorList vectorList = (MutableVectorList) measurables;
                int max = vectorList.vector.size;
                for (int i = 0; i < max; i++) {
                    ((ChildMeasureDelegate) vectorList.get(i)).alignmentLinesState.usedByParent = true;
                }
            } else {
                measurables = EmptyCollections.INSTANCE;
            }
            return measurables;
        }
    }

    /**
     * This and the following overrides pass straight to the delegate; density, font scale and
     * layout direction are read from its fields.
     */
    @Override
    public final long toDpSize_k_rfVVM(long $this$toDpSize_k_rfVVM) {
        return this.delegate.toDpSize_k_rfVVM($this$toDpSize_k_rfVVM);
    }

    @Override
    public final float toDp_GaN1DYA(long $this$toDp_GaN1DYA) {
        return this.delegate.toDp_GaN1DYA($this$toDp_GaN1DYA);
    }

    @Override
    public final float toDp_u2uoSUM(float $this$toDp_u2uoSUM) {
        return this.delegate.toDp_u2uoSUM($this$toDp_u2uoSUM);
    }

    @Override
    public final float toDp_u2uoSUM_2(int $this$toDp_u2uoSUM_x2) {
        return this.delegate.toDp_u2uoSUM_2($this$toDp_u2uoSUM_x2);
    }

    @Override
    public final float getDensity() {
        return this.delegate.density;
    }

    @Override
    public final float toPx_0680j_4(float $this$toPx_x2D0680j_x2D4) {
        return this.delegate.toPx_0680j_4($this$toPx_x2D0680j_x2D4);
    }

    @Override
    public final float toPx__R2X_6o(long $this$toPx__R2X_6o) {
        return this.delegate.toPx__R2X_6o($this$toPx__R2X_6o);
    }

    @Override
    public final long toSize_XkaWNTQ(long $this$toSize_XkaWNTQ) {
        return this.delegate.toSize_XkaWNTQ($this$toSize_XkaWNTQ);
    }

    @Override
    public final long toSp_kPz2Gy4(int $this$toSp_kPz2Gy4) {
        return this.delegate.toSp_kPz2Gy4($this$toSp_kPz2Gy4);
    }

    @Override
    public final long toSp_0xMU5do(float $this$toSp_x2D0xMU5do) {
        return this.delegate.toSp_0xMU5do($this$toSp_x2D0xMU5do);
    }

    @Override
    public final float getFontScale() {
        return this.delegate.fontScale;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.layoutDirection;
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final int roundToPx_0680j_4(float $this$roundToPx_x2D0680j_x2D4) {
        return this.delegate.roundToPx_0680j_4($this$roundToPx_x2D0680j_x2D4);
    }

    @Override
    public final int roundToPx__R2X_6o(long $this$roundToPx__R2X_6o) {
        return this.delegate.roundToPx__R2X_6o($this$roundToPx__R2X_6o);
    }

    @Override
    public final long toSp_kPz2Gy4_2(float $this$toSp_x2DkPz2Gy4) {
        return this.delegate.toSp_kPz2Gy4_2($this$toSp_x2DkPz2Gy4);
    }

    @Override
    public final Bounds toRect(DpBounds $this$toRect) {
        return this.delegate.toRect($this$toRect);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.delegate.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock) {
        return this.delegate.layout(width, height, alignmentLines, rulers, placementBlock);
    }
}
