/*
 * Stores every argument of a button composable call so that the call can be replayed later with
 * only a Composer. The two-argument invoke unboxes its second argument and forwards to the typed
 * invoke. The typed invoke chooses one of four button functions by variant and passes the stored
 * values along. The first constructor pairs with the Material button path, and the second pairs
 * with the ShapeUtils paths.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda extends LambdaBase implements Function2 {
    // selects which button composable is invoked
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    /**
     * Held as Object so that each constructor can store its own elevation type. The typed invoke
     * casts it back according to variant, and a variant paired with the wrong stored type throws
     * ClassCastException.
     */
    public final Object elevation;
    public final Object colors;
    public final ButtonBorder border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * Captured once at construction. Every replay sends changedFlags | 1 through
     * ChangedFlags.adjust, so the button function never sees the flags given to invoke.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;

    public ButtonContentLambda(Function0 onClick, Modifier modifier, boolean enabled,
                               MutableInteractionSource interactionSource, ButtonElevation elevation,
                               Shape shape, ButtonBorder border, ButtonColors colors,
                               PaddingValues contentPadding, Function3 content,
                               int changedFlags, int changedFlagsExtra) {
        // The 2 matches the two parameters of Function2.
        super(2);
        // Always 3 here, because only case 3 casts to the Material ButtonElevation and
        // ButtonColors that this constructor takes.
        this.variant = 3;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.elevation = elevation;
        this.shape = shape;
        this.border = border;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit2 unit = Unit2.INSTANCE;
        switch (variant) {
            case 0:
                // changed must be a Number or the cast throws. All four cases make the same call,
                // so this switch does not change the outcome.
                invoke((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                invoke((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 2:
                invoke((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 3:
            default:
                invoke((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }

    public ButtonContentLambda(Function0 onClick, Modifier modifier, boolean enabled,
                               Shape shape, ButtonElevationSpec elevation, ButtonColorSpec colors,
                               ButtonBorder border, PaddingValues contentPadding,
                               MutableInteractionSource interactionSource, Function3 content,
                               int changedFlags, int changedFlagsExtra, int typeTag) {
        super(2);
        // Values 0, 1 and 2 reach drawButton, drawSecondaryButton and drawTertiaryButton. Any
        // other value falls through to the Material button, whose casts expect the Material
        // elevation and colors types.
        this.variant = typeTag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * Worked example: a changedFlags of 6 is sent as 7 into ChangedFlags.adjust, whatever
     * unusedChanged holds. changedFlagsExtra passes through untouched.
     */
    public final void invoke(Composer composer, int unusedChanged) {
        switch (variant) {
            case 0:
                ShapeUtils.drawButton(onClick, modifier, enabled, shape, (ButtonElevationSpec) elevation, (ButtonColorSpec) colors,
                             border, contentPadding, interactionSource, content, composer,
                             ChangedFlags.adjust(changedFlags | 1), changedFlagsExtra);
                return;
            case 1:
                ShapeUtils.drawSecondaryButton(onClick, modifier, enabled, shape, (ButtonElevationSpec) elevation, (ButtonColorSpec) colors,
                             border, contentPadding, interactionSource, content, composer,
                             ChangedFlags.adjust(changedFlags | 1), changedFlagsExtra);
                return;
            case 2:
                ShapeUtils.drawTertiaryButton(onClick, modifier, enabled, shape, (ButtonElevationSpec) elevation, (ButtonColorSpec) colors,
                             border, contentPadding, interactionSource, content, composer,
                             ChangedFlags.adjust(changedFlags | 1), changedFlagsExtra);
                return;
            case 3:
            default:
                // The argument order differs from the ShapeUtils calls: interactionSource comes
                // before elevation, and shape comes after it.
                ComposerHelpers.materialButton(onClick, modifier, enabled, interactionSource,
                                  (ButtonElevation) elevation, shape, border,
                                  (ButtonColors) colors, contentPadding, content,
                                  composer, ChangedFlags.adjust(changedFlags | 1), changedFlagsExtra);
        }
    }
}
