/*
 * Function that builds a fresh SheetState on each invoke from the captured settings, always
 * starting from SheetValue.Hidden.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimationStateFactory extends LambdaBase implements Function0 {
    public final Function1 $confirmValueChange;
    public final Density $density;
    public final SheetValue $initialState;
    public final AnimationSpec $animationSpec;
    public final boolean $skipHiddenState;

    public AnimationStateFactory(Density density, AnimationSpec animationSpec, Function1 confirmValueChange, boolean skipHiddenState) {
        super(0);
        this.$initialState = SheetValue.Hidden;
        this.$density = density;
        this.$animationSpec = animationSpec;
        this.$confirmValueChange = confirmValueChange;
        this.$skipHiddenState = skipHiddenState;
    }

    @Override
    public final Object invoke() {
        SheetState sheetState = new SheetState(this.$initialState, this.$animationSpec, this.$skipHiddenState, this.$confirmValueChange);
        // Density is not a SheetState constructor argument, so it is assigned right after
        // creation; each call yields a separate instance with its own density.
        sheetState.density = this.$density;
        return sheetState;
    }
}
