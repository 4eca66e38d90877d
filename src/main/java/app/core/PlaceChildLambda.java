/*
 * Placement callback that captures the owner node, placeable, a measured width and height and a
 * constraints value when it is created. invoke asks the owner's alignment for an offset of that
 * size within constraints, following the measure scope's layout direction, and places placeable
 * there.
 */
package app.core;

import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function1;

public final class PlaceChildLambda extends LambdaBase implements Function1 {
    public final LayoutNode owner;
    public final Constraints placeable;
    public final int width;
    public final int height;
    public final long constraints;
    public final MeasureScope measureScope;

    public PlaceChildLambda(LayoutNode layoutNode, long constraints, int width, int height, MeasureScope measureScope, Constraints placeable) {
        super(1);
        this.owner = layoutNode;
        this.constraints = constraints;
        this.width = width;
        this.height = height;
        this.measureScope = measureScope;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        ScopeNode scope = (ScopeNode)obj;
        // Width and height are combined into one long that serves as the size being aligned.
        long align = this.owner.alignment.align_KFBX0sM(this.constraints, DigitParser.packIntsHighLowCopy(this.width, this.height), this.measureScope.getLayoutDirection());
        ScopeNode.place(scope, this.placeable, align);
        return Unit2.INSTANCE;
    }
}
