/*
 * Runs one step of a hit-test walk over a node chain as a no-argument callback. The step finds the
 * next node after pointerPosition that matches the source's entity type, then either hands off to
 * the coordinator or records a hit and chains another action. Kind 0 and any other kind take
 * different paths, but each call gets its node from QualifiersKt.nextNode.
 */
package app.core;

import androidx.compose.ui.node.NodeCoordinator$HitTestSource;

import kotlin.jvm.functions.Function0;

public final class HitTestAction extends LambdaBase implements Function0 {
    public final HitTestCoordinator target;
    public final NodeEntry pointerPosition;
    public final NodeCoordinator$HitTestSource hitTestSource;
    public final long hitDistance;
    public final HitCollector hitTestResult;
    public final boolean isInLayer;
    public final boolean isInBounds;
    public final float hitThreshold;

    public final int kind;

    @Override
    public final Object invoke() {
        UnitValue result = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                invokeAction();
                break;
            default:
                invokeAction();
        }
        return result;
    }

    /**
     * When kind is 0, the next matching node is looked up once, and the chained action is built
     * with that node as its starting position. That way each nested call moves one node further
     * along the chain.
     */
    public final void invokeAction() {
        switch (kind) {
            case 0:
                HitTestCoordinator targetNode = target;
                NodeEntry minimumTouchTargetPosition =
                        QualifiersKt.nextNode(pointerPosition, hitTestSource.entityType_OLwlOKw());
                NodeCoordinator$HitTestSource hitTestSource = this.hitTestSource;
                long hitDistance = this.hitDistance;
                HitCollector hitTestResult = this.hitTestResult;
                boolean isInLayer = this.isInLayer;
                boolean isInBounds = this.isInBounds;
                float hitThreshold = this.hitThreshold;

                // When no further node matches, the walk falls back to the coordinator's child hit
                // test, using the same arguments.
                if (minimumTouchTargetPosition == null) {
                    targetNode.hitTestChild(
                            hitTestSource,
                            hitDistance,
                            hitTestResult,
                            isInLayer,
                            isInBounds);
                } else {
                    // A hit is recorded at the found node with the threshold and bounds flag. A
                    // new kind 0 action is passed along so the walk continues from that node.
                    targetNode.getClass();
                    // Record this node and continue with the next one in the chain once it is handled
                    hitTestResult.hit(
                            minimumTouchTargetPosition,
                            hitThreshold,
                            isInBounds,
                            new HitTestAction(targetNode,
                                    minimumTouchTargetPosition, hitTestSource, hitDistance,
                                    hitTestResult, isInLayer, isInBounds, hitThreshold, 0));
                }
                break;
            default:
                // Any other kind gives the next node straight to hitNear, along with every
                // captured value.
                this.target.hitNear(
                        QualifiersKt.nextNode(
                                this.pointerPosition,
                                this.hitTestSource.entityType_OLwlOKw()),
                        this.hitTestSource,
                        this.hitDistance,
                        this.hitTestResult,
                        this.isInLayer,
                        this.isInBounds,
                        this.hitThreshold);
        }
    }

    public HitTestAction(HitTestCoordinator target, NodeEntry pointerPosition, NodeCoordinator$HitTestSource hitTestSource,
                         long hitDistance, HitCollector hitTestResult, boolean isInLayer,
                         boolean isInBounds, float hitThreshold, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.pointerPosition = pointerPosition;
        this.hitTestSource = hitTestSource;
        this.hitDistance = hitDistance;
        this.hitTestResult = hitTestResult;
        this.isInLayer = isInLayer;
        this.isInBounds = isInBounds;
        this.hitThreshold = hitThreshold;
    }
}
