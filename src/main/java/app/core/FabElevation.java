/*
 * Holds four elevation values for a floating action button and turns them into an animated
 * elevation State. elevation remembers one FabElevationAnimatable per interaction source, starts
 * an effect that passes this object's values to it and another that gets the source along with the
 * same animatable, then returns the animatable's value state. equals and hashCode both use all
 * four values.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class FabElevation implements FloatingActionButtonElevation {
    public final float defaultElevation;
    public final float pressedElevation;
    public final float hoveredElevation;
    public final float focusedElevation;

    @Override
    public final State elevation(InteractionSource interactionSource, Composer composer, int i) {
        composer.startReplaceableGroup(-478475335);
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(interactionSource);
        Object rememberedValue = composer.rememberedValue();
        // A new animatable is built only when the interaction source changed or nothing is
        // remembered yet, so the same source keeps its animated state across recompositions.
        if (changed || rememberedValue == ComposerDefaults.EMPTY) {
            rememberedValue = new FabElevationAnimatable(this.defaultElevation, this.pressedElevation, this.hoveredElevation, this.focusedElevation);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        FabElevationAnimatable elevationAnimatable = (FabElevationAnimatable) rememberedValue;
        // This effect is started with this object as its first argument and gets the shared
        // animatable, so it depends on the four values compared in equals.
        Effects.launchedEffect(this, new FabElevationUpdateEffect(elevationAnimatable, this, null), composer);
        // The second effect gets both the interaction source and the same animatable.
        Effects.launchedEffect(interactionSource, new FabInteractionEffect(interactionSource, elevationAnimatable, null), composer);
        AnimationValueState state = elevationAnimatable.animatable.valueState;
        // Closes the outer group; the inner group was already closed after the remember step,
        // keeping groups nested in reverse order of opening.
        composer.endReplaceableGroup();
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FabElevation)) {
            return false;
        }
        FabElevation fabElevation = (FabElevation) obj;
        // All four values must match under DpValues.areEqual; one differing value makes the
        // objects unequal.
        if (!DpValues.areEqual(this.defaultElevation, fabElevation.defaultElevation) || !DpValues.areEqual(this.pressedElevation, fabElevation.pressedElevation) || !DpValues.areEqual(this.hoveredElevation, fabElevation.hoveredElevation) || !DpValues.areEqual(this.focusedElevation, fabElevation.focusedElevation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The default value's hash times 31 is the seed; the pressed and hovered values are folded
        // in with DefinitionFactories.hashWithFloat and 31, and the focused hash is added last.
        return Float.hashCode(this.focusedElevation) + DefinitionFactories.hashWithFloat(this.hoveredElevation, DefinitionFactories.hashWithFloat(this.pressedElevation, Float.hashCode(this.defaultElevation) * 31, 31), 31);
    }

    public FabElevation(float defaultElevation, float pressedElevation, float hoveredElevation, float focusedElevation) {
        this.defaultElevation = defaultElevation;
        this.pressedElevation = pressedElevation;
        this.hoveredElevation = hoveredElevation;
        this.focusedElevation = focusedElevation;
    }
}
