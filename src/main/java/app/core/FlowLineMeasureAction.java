/*
 * Callback that, given Constraints, asks the FlowLineMeasurePolicy for main- and cross-axis sizes
 * and packs them into a LayoutOffset. It stores that offset and the constraints into one of two
 * slots of a shared LazyLayoutInfo: kind 0 writes the primary slot, any other kind the secondary
 * slot.
 */
package app.core;

import androidx.compose.foundation.layout.FlowLineMeasurePolicy;

import kotlin.jvm.functions.Function1;

public final class FlowLineMeasureAction extends LambdaBase implements Function1 {
    public final int kind;
    public final LazyLayoutInfo policy;
    public final FlowLineMeasurePolicy state;

    public FlowLineMeasureAction(LazyLayoutInfo lazyLayoutInfo, FlowLineMeasurePolicy flowLineMeasurePolicy, int i) {
        super(1);
        this.kind = i;
        this.policy = lazyLayoutInfo;
        this.state = flowLineMeasurePolicy;
    }

    public final void updateLineSizes(Constraints constraints) {
        LazyLayoutInfo lazyLayoutInfo = this.policy;
        switch (this.kind) {
            case 0:
                // Null constraints yield 0 on both axes, so the stored size packs (0, 0) and the
                // stored item becomes null.
                long pack = LayoutOffset.pack(constraints != null ? this.state.mainAxisSize(constraints) : 0, constraints != null ? this.state.crossAxisSize(constraints) : 0);
                lazyLayoutInfo.primarySize = new LayoutOffset(pack);
                lazyLayoutInfo.primaryItem = constraints;
                return;
            default:
                long pack2 = LayoutOffset.pack(constraints != null ? this.state.mainAxisSize(constraints) : 0, constraints != null ? this.state.crossAxisSize(constraints) : 0);
                lazyLayoutInfo.secondarySize = new LayoutOffset(pack2);
                lazyLayoutInfo.secondaryItem = constraints;
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit2 unit = Unit2.instance;
        // Both branches do the same work; the slot is chosen inside updateLineSizes.
        switch (this.kind) {
            case 0:
                updateLineSizes((Constraints) obj);
                return unit;
            default:
                updateLineSizes((Constraints) obj);
                return unit;
        }
    }

}
