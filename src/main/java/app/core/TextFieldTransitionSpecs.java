/*
 * Provides the animation specs for a text field's transitions as five shared three-argument
 * functions of Transition.Segment, Composer and change flags, told apart by the variant field.
 * invoke casts its arguments, reads the flags without using them and hands segment and composer to
 * transitionSpec for every variant. Variants 0, 1, 2 and 4 return the same tween(150, 0, null, 6),
 * and variant 3 picks a spec from the segment's start and end FocusState. Each branch opens and
 * closes its own replaceable group with a distinct key, so start and end calls must stay paired.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class TextFieldTransitionSpecs extends LambdaBase implements Function3 {
    /**
     * Variants 0 to 4 select the branch in transitionSpec; any value outside 0 to 3 takes the
     * default branch, as errorSpec does.
     */
    public static final TextFieldTransitionSpecs defaultSpec = new TextFieldTransitionSpecs(0);
    public static final TextFieldTransitionSpecs focusedSpec = new TextFieldTransitionSpecs(1);
    public static final TextFieldTransitionSpecs hoveredSpec = new TextFieldTransitionSpecs(2);
    public static final TextFieldTransitionSpecs focusTransitionSpec = new TextFieldTransitionSpecs(3);
    public static final TextFieldTransitionSpecs errorSpec = new TextFieldTransitionSpecs(4);
    public final int variant;

    public TextFieldTransitionSpecs(int i) {
        super(3);
        this.variant = i;
    }

    public final FiniteAnimationSpec transitionSpec(Transition.Segment segment, Composer composer) {
        switch (this.variant) {
            case 0: {
                composer.startReplaceGroup(-543659263);
                TweenSpec spec = FloatFormatter.tween(150, 0, null, 6);
                composer.endReplaceGroup();
                return spec;
            }
            case 1: {
                composer.startReplaceGroup(1276209157);
                TweenSpec spec = FloatFormatter.tween(150, 0, null, 6);
                composer.endReplaceGroup();
                return spec;
            }
            case 2: {
                composer.startReplaceGroup(1528582156);
                TweenSpec spec = FloatFormatter.tween(150, 0, null, 6);
                composer.endReplaceGroup();
                return spec;
            }
            case 3: {
                composer.startReplaceGroup(-1154662212);
                FocusState focused = FocusState.Focused;
                FocusState unfocusedEmpty = FocusState.UnfocusedEmpty;
                FiniteAnimationSpec spec;
                // Going from Focused to UnfocusedEmpty uses tween(67, 0, ...) with decelerated
                // easing.
                if (segment.isTransitioningTo(focused, unfocusedEmpty)) {
                    spec = FloatFormatter.tween(67, 0, EasingCurves.deceleratedEasing, 2);
                } else if (!segment.isTransitioningTo(unfocusedEmpty, focused)
                        && !segment.isTransitioningTo(FocusState.UnfocusedNotEmpty, unfocusedEmpty)) {
                    spec = FloatFormatter.spring(0.0f, null, 7);
                } else {
                    // Uses 83 and 67 with decelerated easing, while the Focused to UnfocusedEmpty
                    // branch uses 67 and 0; 67 + 83 gives 150, the first argument of the other
                    // variants' tweens.
                    spec = new TweenSpec(83, 67, EasingCurves.deceleratedEasing);
                }
                composer.endReplaceGroup();
                return spec;
            }
            default: {
                composer.startReplaceGroup(-1868044898);
                TweenSpec spec = FloatFormatter.tween(150, 0, null, 6);
                composer.endReplaceGroup();
                return spec;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The switch does not change behaviour: every case performs the same casts and call, and
        // the variant is acted on inside transitionSpec. The flags are unboxed and discarded, so a
        // non-Number third argument still throws ClassCastException.
        switch (this.variant) {
            case 0: {
                Transition.Segment segment = (Transition.Segment) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                return transitionSpec(segment, composer);
            }
            case 1: {
                Transition.Segment segment = (Transition.Segment) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                return transitionSpec(segment, composer);
            }
            case 2: {
                Transition.Segment segment = (Transition.Segment) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                return transitionSpec(segment, composer);
            }
            case 3: {
                Transition.Segment segment = (Transition.Segment) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                return transitionSpec(segment, composer);
            }
            default: {
                Transition.Segment segment = (Transition.Segment) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                return transitionSpec(segment, composer);
            }
        }
    }
}
