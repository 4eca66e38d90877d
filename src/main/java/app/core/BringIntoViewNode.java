/*
 * A Compose modifier node that takes part in bring-into-view requests. onPlaced sets the placed
 * flag, and computeBringIntoViewBounds refuses to compute bounds until the node is both attached
 * and placed. bringChildIntoView hands the work to a coroutine block, and the traverse key lets
 * nodes of this type find each other.
 */
package app.core;

import androidx.compose.foundation.relocation.BringIntoViewParent;
import androidx.compose.foundation.relocation.BringIntoViewResponder;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutAwareModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class BringIntoViewNode extends ModifierNodeBase implements BringIntoViewParent, LayoutAwareModifierNode, TraversableNode {
    public static final EmptyMarker TRAVERSE_KEY = new EmptyMarker(2, 0);
    public BringIntoViewResponder responder;
    public boolean placed;

    public static final Bounds computeBringIntoViewBounds(BringIntoViewNode bringIntoViewNode, LayoutCoordinates layoutCoordinates, Function0 function0) {
        Bounds childBounds;
        Bounds localBounds;
        // Null means "nothing to relocate yet": the node is detached, or onPlaced has not run
        // since the flag is never cleared.
        if (!bringIntoViewNode.attached || !bringIntoViewNode.placed) {
            return null;
        }
        NodeCoordinates rootBounds = ModifierComposer.requireCoordinates(bringIntoViewNode);
        // Detached child coordinates are treated like null, so the request yields no bounds.
        if (!layoutCoordinates.isAttached()) {
            layoutCoordinates = null;
        }
        // function0 supplies the child's rectangle in the child's own space; a null rectangle also
        // ends the request with null.
        if (layoutCoordinates == null || (childBounds = (Bounds) function0.invoke()) == null) {
            return null;
        }
        localBounds = rootBounds.localBoundingBoxOf(layoutCoordinates, false);
        // Shifts the child rectangle by the top-left of the child's box in this node's space: a
        // rect (0,0,10,10) with the box at left 5, top 20 becomes (5,20,15,30).
        return childBounds.translate(ComposerHelpers.packOffset(localBounds.left, localBounds.top));
    }

    @Override
    public boolean shouldSkipRelocation() {
        return false;
    }

    @Override
    public Object bringChildIntoView(LayoutCoordinates layoutCoordinates, Function0 function0, Continuation continuation) {
        IndexedCallback boundsProvider = new IndexedCallback(this, layoutCoordinates, function0, 4);
        Object result = CoroutineScopes.runScoped(new BringIntoViewScopeBlock(this, layoutCoordinates, function0, boundsProvider, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // A suspended call returns the suspension marker so the caller suspends; otherwise the
        // request finished at once and Unit is returned.
        if (result == coroutineSingletons) {
            return result;
        }
        return unit;
    }

    @Override // androidx.compose.ui.node.TraversableNode
    public Object getTraverseKey() {
        return TRAVERSE_KEY;
    }

    @Override // androidx.compose.ui.node.LayoutAwareModifierNode
    public void onPlaced(LayoutCoordinates layoutCoordinates) {
        this.placed = true;
    }
}
