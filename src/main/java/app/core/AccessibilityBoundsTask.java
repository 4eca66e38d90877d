/*
 * Runs one of two deferred jobs chosen by kind, both exposed as a no-argument function that
 * returns Unit2.INSTANCE. Kind 0 fills a BeanInstanceHolder's instance from a CreationContext if
 * it is still null. Any other kind treats target as a ScrollObservationScope and argument as a
 * ComposeAccessibilityDelegate. It compares the current scroll values with those stored on the
 * scope, and on movement refreshes the focused node's screen bounds, invalidates the view and
 * queues scroll events for the scrolled node. The stored values are refreshed last, so the next
 * run measures from this one.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function0;

public final class AccessibilityBoundsTask extends LambdaBase implements Function0 {

    /**
     * Selects the branch in invokeImpl: 0 for lazy creation, every other value for scroll
     * handling.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public final void invokeImpl() {
        int n = kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (n) {
            default: {
                ScrollObservationScope monotonicFrameAnimationClock2 = (ScrollObservationScope)target;


                ScrollAxisRange xSource = monotonicFrameAnimationClock2.horizontalScrollAxisRange;
                ScrollAxisRange ySource = monotonicFrameAnimationClock2.verticalScrollAxisRange;
                Float oldX = monotonicFrameAnimationClock2.oldXValue;
                Float oldY = monotonicFrameAnimationClock2.oldYValue;
                // A delta exists only when the axis has both a range and an earlier value; e.g.
                // old 10 and current 25 give 15, while a first run with no old value gives 0.
                float deltaX = (xSource != null && oldX != null) ? ((Number) xSource.value.invoke()).floatValue() - oldX.floatValue() : 0.0f;
                float deltaY = (ySource != null && oldY != null) ?  ((Number) ySource.value.invoke()).floatValue() - oldY.floatValue() : 0.0f;
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    ComposeAccessibilityDelegate delegate = (ComposeAccessibilityDelegate)argument;
                    AccessibilityActionIds actionIds = ComposeAccessibilityDelegate.ACTION_IDS;
                    int id = delegate.semanticsNodeIdToVirtualViewId(monotonicFrameAnimationClock2.semanticsNodeId);
                    // Looks up the node holding accessibility focus, not the scrolled one, because
                    // its on-screen bounds may have moved with the scroll.
                    SemanticsNodeWithBounds subtreeChangedSnapshot = (SemanticsNodeWithBounds)delegate.getCurrentSemanticsNodes().get(delegate.focusedVirtualViewId);
                    if (subtreeChangedSnapshot != null) {

                        // An IllegalStateException here only skips the bounds update; invalidation
                        // and event queueing below still run.
                        try {
                            NodeInfoWrapper focusedInfo = delegate.focusedNodeInfo;
                            if (focusedInfo != null) {
                                AccessibilityNodeInfo accessibilityNodeInfo = focusedInfo.info;
                                accessibilityNodeInfo.setBoundsInScreen(delegate.boundsInScreen(subtreeChangedSnapshot));
                            }
                        } catch (IllegalStateException ignore) {
                            // Ignored: the bounds cannot be updated at this point
                        }
                    }
                    delegate.view.invalidate();
                    SemanticsNodeWithBounds changedSemanticsNode2 = (SemanticsNodeWithBounds)delegate.getCurrentSemanticsNodes().get(id);
                    // Ranges are recorded and the subtree notified only while the scrolled node
                    // and its layout node still exist; otherwise no event is queued.
                    if ((changedSemanticsNode2 != null) && (changedSemanticsNode2.semanticsNode != null)) {
                        LayoutNode node = changedSemanticsNode2.semanticsNode.layoutNode;
                        if (node != null) {
                            if (xSource != null) {
                                delegate.pendingHorizontalScrollEvents.set(id, xSource);
                            }
                            if (ySource != null) {
                                delegate.pendingVerticalScrollEvents.set(id, ySource);
                            }
                            delegate.notifySubtreeStateChanged(node);
                        }
                    }
                }
                // Runs whether or not anything moved, so the first observation only seeds the
                // baseline values.
                if (xSource != null) {
                    monotonicFrameAnimationClock2.oldXValue = (Float) xSource.value.invoke();
                }
                if (ySource != null) {
                    monotonicFrameAnimationClock2.oldYValue = (Float) ySource.value.invoke();
                }
                return;
            }
            case 0: {
                BeanInstanceHolder onResult = (BeanInstanceHolder)target;

                // Created lazily on first invocation
                if (onResult.instance == null) {
                    // Once instance is non-null nothing is created again, so repeated runs keep
                    // the first result.
                    onResult.instance = onResult.create((CreationContext) argument);
                }
                return;
            }
        }


    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                invokeImpl();
                return Unit2.INSTANCE;
            }
            case 0: {
                invokeImpl();
                return Unit2.INSTANCE;
            }
        }

    }

    public AccessibilityBoundsTask(int kind, Object target, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
