/*
 * Deferred call that finishes one step of a hit test. The constructor captures the coordinator,
 * the current node, the hit-test source, the pointer position, the result collector and two flags.
 * invoke then passes them unchanged to the coordinator's hitTestChild.
 */
package app.core;

import androidx.compose.ui.node.NodeCoordinator$HitTestSource;

import kotlin.jvm.functions.Function0;

public final class HitTestInvoker extends LambdaBase implements Function0 {
    public final HitResults hitTestResult;
    public final boolean isInLayer;
    public final boolean isTouchEvent;
    public final LayoutCoordinator node;
    public final NodeBase coordinates;
    public final NodeCoordinator$HitTestSource source;
    public final long pointerPosition;

    public HitTestInvoker(LayoutCoordinator node, NodeBase coordinates, NodeCoordinator$HitTestSource source, long pointerPosition, HitResults hitTestResult, boolean isInLayer, boolean isTouchEvent) {
        super(0);
        this.node = node;
        this.coordinates = coordinates;
        this.source = source;
        this.pointerPosition = pointerPosition;
        this.hitTestResult = hitTestResult;
        this.isInLayer = isInLayer;
        this.isTouchEvent = isTouchEvent;
    }

    @Override
    public final Object invoke() {
        // The child to test is the node that ActiveChecks.nextOfType returns for the source's
        // entity type, starting from the captured node. The result is always Unit.
        LayoutCoordinator coordinator = this.node;
        int i = this.source.entityType_OLwlOKw();
        coordinator.hitTestChild(ActiveChecks.nextOfType(this.coordinates, i), this.source, this.pointerPosition, this.hitTestResult, this.isInLayer, this.isTouchEvent);
        return Unit2.INSTANCE;
    }
}
