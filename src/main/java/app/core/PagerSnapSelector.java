/*
 * Chooses a pager's snap result from three numbers: one passed with the density to
 * velocityDirection, and two candidates f2 and f3. The captured pager state, layout direction and
 * threshold decide whether the pager counts as moving forward. A decisive direction picks a
 * candidate outright; otherwise the fractional page position and a minimum snap distance decide
 * between them.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class PagerSnapSelector extends LambdaBase implements Function3 {
    public final PagerScrollState $this_with;
    public final LayoutDirection $this_null;
    public final float $snapThreshold;

    public PagerSnapSelector(PagerScrollState pagerState, LayoutDirection layoutDirection, float f) {
        super(3);
        this.$this_with = pagerState;
        this.$this_null = layoutDirection;
        this.$snapThreshold = f;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        float f = ((Number) o1).floatValue();
        float f2 = ((Number) o2).floatValue();
        float f3 = ((Number) o3).floatValue();
        PagerScrollState pagerState = this.$this_with;
        boolean z;
        // Vertical pagers and left-to-right horizontal pagers use the forward check as is, while
        // right-to-left horizontal pagers invert it.
        if (pagerState.layoutInfo().getOrientation() == Orientation.Vertical) {
            z = ActiveChecks.isForward(pagerState);
        } else if (this.$this_null == LayoutDirection.Ltr) {
            z = ActiveChecks.isForward(pagerState);
        } else {
            z = !ActiveChecks.isForward(pagerState);
        }
        int pageSize = pagerState.layoutInfo().getPageSize();
        float offset;
        // A zero page size would divide by zero, so the offset is taken as 0.
        if (pageSize == 0) {
            offset = 0.0f;
        } else {
            offset = ActiveChecks.pageOffset(pagerState) / pageSize;
        }
        // The fractional part keeps its sign: an offset of 2.3 gives 0.3 and an offset of -1.4
        // gives about -0.4.
        float fraction = offset - (int) offset;
        int direction = ComposerHelpers.velocityDirection(pagerState.density, f);
        float result = f2;
        // With no decisive direction, f3 is chosen when the fraction exceeds the threshold and the
        // pager is moving forward; otherwise, when the offset reaches the minimum snap distance
        // (capped at half a page span and measured in pages), it is chosen when the pager is not
        // moving forward; otherwise whichever of f2 and f3 has the smaller magnitude is chosen,
        // with ties going to f3. For a threshold of 0.5 and a fraction of 0.7 moving forward, f3
        // is chosen.
        if (Checks.matches(direction, 0)) {
            // Without a decisive velocity, the position within the page picks the target.
            if (Math.abs(fraction) > this.$snapThreshold ? z
                    : Math.abs(offset) >= Math.abs(Math.min(pagerState.density.toPx_0680j_4(SnapDefaults.minSnapDistance),
                            pagerState.pageSpan() / 2.0f) / pagerState.pageSpan()) ? !z
                    : !(Math.abs(f2) < Math.abs(f3))) {
                result = f3;
            }
        } else if (!Checks.matches(direction, 1)) {
            // Direction 2 keeps f2, and any value other than 0, 1 or 2 gives 0.
            if (!Checks.matches(direction, 2)) {
                result = 0.0f;
            }
        } else {
            result = f3;
        }
        return result;
    }
}
