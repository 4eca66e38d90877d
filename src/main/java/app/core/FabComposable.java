/*
 * Stores every argument of an extended floating action button call so the Compose runtime can run
 * it again as a restart lambda that takes a Composer and an int. Invoking it calls
 * FabComposables.extendedFab with the stored values and the given composer, then returns Unit.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FabComposable extends LambdaBase implements Function2 {
    public final Function2 text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function2 icon;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    /**
     * Change flags from the first call; invoke sets their lowest bit before passing them through
     * ChangedFlags.update.
     */
    public final int changed;
    /**
     * Bit mask of the parameters that took defaults; it is passed back unchanged.
     */
    public final int defaults;

    public FabComposable(Function2 text, Function0 onClick, Modifier modifier, Function2 icon, MutableInteractionSource interactionSource, Shape shape, long backgroundColor, long contentColor, FloatingActionButtonElevation elevation, int changed, int defaults) {
        super(2);
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing in 1 sets the lowest flag bit, so a stored 6 becomes 7 before ChangedFlags.update.
        FabComposables.extendedFab(this.text, this.onClick, this.modifier, this.icon, this.interactionSource, this.shape, this.backgroundColor, this.contentColor, this.elevation, composer, ChangedFlags.update(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
