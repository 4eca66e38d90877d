package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.material3.SwitchColors;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of one Switch call so the composition can rerun that call with the same
 * values on recomposition.
 */
public final class SwitchComposable extends Lambda implements Function2 {
    public final boolean $checked;
    public final Function1 $onCheckedChange;
    public final Modifier $modifier;
    public final Function2 $thumbContent;
    public final boolean $enabled;
    public final SwitchColors $colors;
    public final MutableInteractionSource $interactionSource;
    public final int $$changed;
    public final int $$default;

    public SwitchComposable(boolean z, Function1 function1, Modifier modifier, Function2 function2, boolean z2, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        super(2);
        this.$checked = z;
        this.$onCheckedChange = function1;
        this.$modifier = modifier;
        this.$thumbContent = function2;
        this.$enabled = z2;
        this.$colors = switchColors;
        this.$interactionSource = mutableInteractionSource;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Setting the low bit of the changed flags marks this as a forced re-invocation before the
        // flags are normalised.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.material3.SwitchKt.Switch(this.$checked, this.$onCheckedChange, this.$modifier, this.$thumbContent, this.$enabled, this.$colors, this.$interactionSource, (Composer) obj, updateChangedFlags, this.$$default);
        // The Switch call returns nothing, so the lambda returns Unit to satisfy its Function2
        // signature.
        return Unit.INSTANCE;
    }
}
