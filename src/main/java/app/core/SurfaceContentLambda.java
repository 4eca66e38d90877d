/*
 * Stores every argument of SurfaceLayout.compose so the call can be repeated with a new Composer.
 * invoke casts the first argument to Composer and passes all stored values to compose in
 * constructor order, followed by the composer and the three flag words. It always returns
 * Unit2.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SurfaceContentLambda extends LambdaBase implements Function2 {
    public final Modifier $modifier;
    public final LayoutState $state;
    public final Function2 $firstSlot;
    public final Function2 $secondSlot;
    public final Function3 $thirdSlot;
    public final Function2 $fourthSlot;
    public final int $position;
    public final boolean $firstFlag;
    public final Function3 $fifthSlot;
    public final boolean $secondFlag;
    public final Shape $shape;
    public final float $elevation;
    public final long $firstColor;
    public final long $secondColor;
    public final long $thirdColor;
    public final long $fourthColor;
    public final long $fifthColor;
    public final Function3 $content;
    /**
     * $$changed gets its lowest bit set before updateChangedFlags, $$changed1 passes through
     * updateChangedFlags as stored, and $$default is forwarded unchanged.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    
    /**
     * Values are stored as given with no checks, so a null slot reaches compose as null.
     */
    public SurfaceContentLambda(final Modifier $modifier, final LayoutState $state, final Function2 $firstSlot, final Function2 $secondSlot, final Function3 $thirdSlot, final Function2 $fourthSlot, final int $position, final boolean $firstFlag, final Function3 $fifthSlot, final boolean $secondFlag, final Shape $shape, final float $elevation, final long $firstColor, final long $secondColor, final long $thirdColor, final long $fourthColor, final long $fifthColor, final Function3 $content, final int $$changed, final int $$changed1, final int $$default) {
        super(2);
        this.$modifier = $modifier;
        this.$state = $state;
        this.$firstSlot = $firstSlot;
        this.$secondSlot = $secondSlot;
        this.$thirdSlot = $thirdSlot;
        this.$fourthSlot = $fourthSlot;
        this.$position = $position;
        this.$firstFlag = $firstFlag;
        this.$fifthSlot = $fifthSlot;
        this.$secondFlag = $secondFlag;
        this.$shape = $shape;
        this.$elevation = $elevation;
        this.$firstColor = $firstColor;
        this.$secondColor = $secondColor;
        this.$thirdColor = $thirdColor;
        this.$fourthColor = $fourthColor;
        this.$fifthColor = $fifthColor;
        this.$content = $content;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$default = $$default;
    }
    
    @Override
    public final Object invoke(final Object o1, final Object o2) {
        // o1 must be a Composer and o2 a Number, or the casts throw ClassCastException; the
        // unboxed value of o2 is not used.
        final Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // For $$changed 4, updateChangedFlags receives 5; the int passed to invoke plays no part
        // in these words.
        SurfaceLayout.compose(this.$modifier, this.$state, this.$firstSlot, this.$secondSlot, this.$thirdSlot, this.$fourthSlot, this.$position, this.$firstFlag, this.$fifthSlot, this.$secondFlag, this.$shape, this.$elevation, this.$firstColor, this.$secondColor, this.$thirdColor, this.$fourthColor, this.$fifthColor, this.$content, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1), ChangedFlags.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit2.INSTANCE;
    }
}
