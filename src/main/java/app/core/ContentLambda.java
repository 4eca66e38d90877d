/*
 * Captures the arguments of one ProgressIndicators.linearProgressIndicator call, with progress
 * kept as a function, so that call can be repeated with just a Composer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends LambdaBase implements Function2 {
    public final Function0 $progress;
    public final Modifier $modifier;
    public final long $color;
    public final long $trackColor;
    public final int $strokeCap;
    public final float $gapSize;
    public final Function1 $drawStopIndicator;
    public final int $$changed;
    /**
     * Default-argument mask, forwarded unchanged; unlike $$changed it gets no extra bit.
     */
    public final int $$default;

    public ContentLambda(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Function1 drawStopIndicator, int changed, int defaults) {
        super(2);
        this.$progress = progress;
        this.$modifier = modifier;
        this.$color = color;
        this.$trackColor = trackColor;
        this.$strokeCap = strokeCap;
        this.$gapSize = gapSize;
        this.$drawStopIndicator = drawStopIndicator;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Only the change flags are altered: their lowest bit is set before
        // ChangedFlags.updateChangedFlags, e.g. 4 becomes 5, while color values travel as the raw
        // longs that were stored.
        ProgressIndicators.linearProgressIndicator(this.$progress, this.$modifier, this.$color, this.$trackColor, this.$strokeCap, this.$gapSize, this.$drawStopIndicator, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1), this.$$default);

        return Unit2.INSTANCE;
    }
}
