/*
 * Exposes one float metric of a ScrollIndicatorState as a no-argument function. The metric is read
 * from the state's adapter on each call, and kind, fixed at construction, chooses which metric.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/* Supplies one scroll metric of the scroll indicator, selected by kind. */
public final class ScrollMetricProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final ScrollIndicatorState scrollState;

    public final Float currentValue() {
        int kind = this.kind;
        ScrollIndicatorState scrollState = this.scrollState;
        // Kind 0 is viewport minus content padding, so a viewport of 800 and padding of 16 give
        // 784.0. Kind 1 is the scroll offset; any other kind gives the maximum scroll offset.
        switch (kind) {
            case 0:
                return (float) (scrollState.adapter.getViewport() - scrollState.adapter.getContentPadding());
            case 1:
                return scrollState.adapter.getScrollOffset();
            default:
                return scrollState.adapter.getMaxScrollOffset();
        }
    }

    @Override
    public final Object invoke() {
        // Each branch calls currentValue, which switches on kind itself.
        switch (this.kind) {
            case 0:
                return currentValue();
            case 1:
                return currentValue();
            default:
                return currentValue();
        }
    }

    public ScrollMetricProvider(ScrollIndicatorState state, int i) {
        super(0);
        this.kind = i;
        this.scrollState = state;
    }
}
