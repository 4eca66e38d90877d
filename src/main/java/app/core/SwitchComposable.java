/*
 * Replays a Material 3 Switch call during recomposition. It stores every argument of an earlier
 * call and, each time it is invoked, passes them to Switch together with the composer it receives.
 */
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

public final class SwitchComposable extends Lambda implements Function2 {
    public final boolean $checked;
    public final Function1 $onCheckedChange;
    public final Modifier $modifier;
    public final Function2 $thumbContent;
    public final boolean $enabled;
    public final SwitchColors $colors;
    public final MutableInteractionSource $interactionSource;
    /**
     * Bitmask of change flags from the original call site, reused on every replay.
     */
    public final int $$changed;
    /**
     * Bitmask of the parameters the caller left out, so Switch substitutes its defaults for them.
     */
    public final int $$default;

    public SwitchComposable(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 thumbContent, boolean enabled, SwitchColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        super(2);
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$modifier = modifier;
        this.$thumbContent = thumbContent;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$interactionSource = interactionSource;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object ignoredChanged) {
        // Setting the lowest bit before updateChangedFlags marks the replayed call as forced, so
        // Switch runs its body again rather than skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.material3.SwitchKt.Switch(this.$checked, this.$onCheckedChange, this.$modifier, this.$thumbContent, this.$enabled, this.$colors, this.$interactionSource, (Composer) composer, updateChangedFlags, this.$$default);
        // Unit is returned because the function type demands a value, while the Switch call only
        // emits UI.
        return Unit.INSTANCE;
    }
}
