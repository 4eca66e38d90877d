/*
 * Graphics layer block for a pull-to-refresh indicator. It moves the layer down with the pull
 * progress, gives it a shadow only while it is pulled or refreshing, and clips it to the given
 * shape.
 */
package app.core;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshLayerBlock extends LambdaBase implements Function1 {
    public final PullToRefreshState state;
    public final boolean refreshing;
    public final float threshold;
    public final float elevation;
    public final Shape shape;

    public PullToRefreshLayerBlock(PullToRefreshState state, boolean refreshing, float threshold, float elevation, Shape shape) {
        super(1);
        this.state = state;
        this.refreshing = refreshing;
        this.threshold = threshold;
        this.elevation = elevation;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        boolean elevated = true;
        // The shadow is dropped only when there is no pull distance and no refresh is running.
        if (!(this.state.getDistanceFraction() > 0.0f) && !this.refreshing) {
            elevated = false;
        }
        // The offset is the fraction times the threshold in whole pixels, minus the layer height.
        // At fraction 0 the layer sits one full height above its place; at fraction 0.5 with an
        // 80px threshold and a 40px height it gives 0.5*80-40 = 0.
        graphicsLayerScope.setTranslationY((this.state.getDistanceFraction() * ((float) graphicsLayerScope.roundToPx_0680j_4(this.threshold))) - SizeValues.height(graphicsLayerScope.getSize_NH_jbRc()));
        if (elevated) {
            graphicsLayerScope.setShadowElevation(graphicsLayerScope.toPx_0680j_4(this.elevation));
        } else {
            graphicsLayerScope.setShadowElevation(0.0f);
        }
        graphicsLayerScope.setShape(this.shape);
        graphicsLayerScope.setClip(true);
        return Unit.INSTANCE;
    }
}
