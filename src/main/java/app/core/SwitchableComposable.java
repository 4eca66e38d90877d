/*
 * Composable lambda that draws a text-field-style container box, either filled or outlined, picked
 * by an integer variant. The call is skipped when the change flags report nothing changed and the
 * composer allows skipping.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class SwitchableComposable extends LambdaBase implements Function2 {
    /**
     * 0 or 1 selects the filled container, and any other value selects the outlined one.
     */
    public final int variant;
    public final boolean enabled;
    public final boolean checked;
    public final InteractionSource interactionSource;
    public final FieldColors colors;
    public final Shape shape;

    public final void invoke(Composer composer, int i) {
        InteractionSource source = this.interactionSource;
        switch (this.variant) {
            case 0:
                // The filled branches cast the interaction source to MutableInteractionSource, so
                // a source that is not mutable fails here with ClassCastException.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    FilledContainerDefaults.INSTANCE.containerBox(this.enabled, this.checked, (MutableInteractionSource) source, null, this.colors, this.shape, 0.0F, 0.0F, composer, 100663296, 200);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 1:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    FilledContainerDefaults.INSTANCE.containerBox(this.enabled, this.checked, (MutableInteractionSource) source, null, this.colors, this.shape, 0.0F, 0.0F, composer, 100663296, 200);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            // Outlined branch: passes the source as given and uses the default focused and
            // unfocused border widths.
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    OutlinedContainerDefaults.INSTANCE.containerBox(this.enabled, this.checked, this.interactionSource, androidx.compose.ui.k.b, this.colors, this.shape, OutlinedContainerDefaults.FOCUSED_BORDER_WIDTH, OutlinedContainerDefaults.UNFOCUSED_BORDER_WIDTH, composer, 114822144, 0);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
        }
    }

    public SwitchableComposable(final boolean enabled, final boolean checked, final InteractionSource interactionSource, final FieldColors colors, final Shape shape, final int variant) {
        // Arity 2 matches the (composer, changed flags) call.
        super(2);
        this.variant = variant;
        this.enabled = enabled;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        UnitValue result = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return result;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return result;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return result;
        }
    }
}
