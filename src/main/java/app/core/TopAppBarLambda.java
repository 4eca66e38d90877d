/*
 * Stores every argument of one call to androidx.compose.material3.g.b so the same call can be made
 * again later with a new Composer. invoke replays the stored title, modifier, navigation icon,
 * actions, heights, insets, colors and scroll behavior.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda extends LambdaBase implements Function2 {
    public final Function2 $title;
    public final Modifier $modifier;
    public final Function2 $navigationIcon;
    public final Function3 $actions;
    public final float $collapsedHeight;
    public final float $expandedHeight;
    public final WindowInsets $windowInsets;
    public final BarColors $colors;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final int $$changed;
    public final int $$default;

    public TopAppBarLambda(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, float f, float f2, WindowInsets windowInsets, BarColors barColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2) {
        super(2);
        this.$title = function2;
        this.$modifier = modifier;
        this.$navigationIcon = function22;
        this.$actions = function3;
        this.$collapsedHeight = f;
        this.$expandedHeight = f2;
        this.$windowInsets = windowInsets;
        this.$colors = barColors;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is read as a Number and then discarded; a value that is not a Number
        // still throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed flags are ORed with 1 and passed through
        // ChangedFlags.updateChangedFlags, while the stored default mask is passed unchanged. The
        // result is always UnitValue.INSTANCE.
        androidx.compose.material3.g.b(this.$title, this.$modifier, this.$navigationIcon, this.$actions, this.$collapsedHeight, this.$expandedHeight, this.$windowInsets, this.$colors, this.$scrollBehavior, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1), this.$$default);
        return UnitValue.INSTANCE;
    }
}
