/*
 * Stores the arguments of one composable call so that invoke can repeat that call later with a
 * fresh Composer. The first constructor takes the variant explicitly and holds arguments for
 * composeContent, while the second fixes the variant at 3 and holds arguments for
 * animatedEnterExit. Both constructors fill the same Object-typed fields, so each field's real
 * type depends on the variant, and invoke casts the fields back. The two-argument invoke(Object,
 * Object) only unboxes its arguments and hands off to the typed invoke.
 */
package app.core;

import androidx.compose.animation.OnLookaheadMeasured;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that calls one of two composables again with the captured arguments;
 * {@code variant} selects which one.
 */
public final class ComposableLambdaWrapper2 extends LambdaBase implements Function2 {
    /**
     * A StateHolder2 for variants 0 to 2 and an AnimationTransition for variant 3.
     */
    public final Object receiver;
    /**
     * A StateHolderSpec for variants 0 to 2 and an EnterSpec for variant 3.
     */
    public final Object stateHolder;
    public final Modifier modifier;
    /**
     * An Alignment for variants 0 to 2 and an ExitSpec for variant 3.
     */
    public final Object alignment;
    public final Function1 contentFunction;
    /**
     * A Function1 for variants 0 to 2 and a Function2 for variant 3.
     */
    public final Function onLeading;
    /**
     * A Function1 for variants 0 to 2 and an OnLookaheadMeasured for variant 3.
     */
    public final Object onMeasured;
    /**
     * A Function1 for variants 0 to 2 and a Function3 for variant 3.
     */
    public final Function onTrailing;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * The values 0, 1 and 2 all lead to composeContent, and any other value leads to
     * animatedEnterExit; the second constructor always sets 3.
     */
    public final int variant;

    public ComposableLambdaWrapper2(StateHolder2 receiver, StateHolderSpec stateHolder, Modifier modifier, Alignment alignment, Function1 contentFunction, Function1 onLeading, Function1 onMeasured, Function1 onTrailing, int changedFlags, int defaultFlags, int variant) {
        // Arity 2 matches the (Composer, changed) call shape of invoke.
        super(2);
        this.variant = variant;
        this.receiver = receiver;
        this.stateHolder = stateHolder;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentFunction = contentFunction;
        this.onLeading = onLeading;
        this.onMeasured = onMeasured;
        this.onTrailing = onTrailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch does the same thing: it casts p1 to a Composer, unboxes p2 from a Number,
        // calls the typed invoke and returns the shared Unit value, so the switch never changes
        // the outcome.
        switch (this.variant) {
            case 0:
                this.invoke((Composer)p1, ((Number)p2).intValue());
                return UnitValue.INSTANCE;
            case 1:
                this.invoke((Composer)p1, ((Number)p2).intValue());
                return UnitValue.INSTANCE;
            case 2:
                this.invoke((Composer)p1, ((Number)p2).intValue());
                return UnitValue.INSTANCE;
            default:
                this.invoke((Composer)p1, ((Number)p2).intValue());
                return UnitValue.INSTANCE;
        }
    }
    public final void invoke(Composer $composer, int $changed) {
        // The caller's $changed is not forwarded. Instead, the stored changedFlags, with its
        // lowest bit set, goes through updateChangedFlags, and defaultFlags is passed on
        // unchanged. For example, a changedFlags of 4 is sent in as 5.
        switch (this.variant) {
            case 0:
                AuthLogHelper.composeContent(((StateHolder2)(this.receiver)), ((StateHolderSpec)(this.stateHolder)), this.modifier, ((Alignment)this.alignment), this.contentFunction, ((Function1)this.onLeading), ((Function1)this.onMeasured), ((Function1)this.onTrailing), $composer, StateFactory.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return;
            case 1:
                AuthLogHelper.composeContent(((StateHolder2)(this.receiver)), ((StateHolderSpec)(this.stateHolder)), this.modifier, ((Alignment)this.alignment), this.contentFunction, ((Function1)this.onLeading), ((Function1)this.onMeasured), ((Function1)this.onTrailing), $composer, StateFactory.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return;
            case 2:
                AuthLogHelper.composeContent(((StateHolder2)(this.receiver)), ((StateHolderSpec)(this.stateHolder)), this.modifier, ((Alignment)this.alignment), this.contentFunction, ((Function1)this.onLeading), ((Function1)this.onMeasured), ((Function1)this.onTrailing), $composer, StateFactory.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return;
            default:
                // The argument order here does not follow the field names: contentFunction comes
                // second, stateHolder carries the EnterSpec and alignment carries the ExitSpec.
                EnterExitAnimations.animatedEnterExit(((AnimationTransition)(this.receiver)), this.contentFunction, this.modifier, ((EnterSpec)(this.stateHolder)), ((ExitSpec)(this.alignment)), ((Function2)this.onLeading), ((OnLookaheadMeasured)(this.onMeasured)), ((Function3)this.onTrailing), $composer, StateFactory.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return;
        }
    }
    /**
     * Because this constructor fixes variant at 3, its instances always take the default branch of
     * invoke.
     */
    public ComposableLambdaWrapper2(AnimationTransition receiver, Function1 contentFunction, Modifier modifier, EnterSpec stateHolder, ExitSpec alignment, Function2 onLeading, OnLookaheadMeasured onMeasured, Function3 onTrailing, int changedFlags, int defaultFlags) {
        super(2);
        this.variant = 3;
        this.receiver = receiver;
        this.contentFunction = contentFunction;
        this.modifier = modifier;
        this.stateHolder = stateHolder;
        this.alignment = alignment;
        this.onLeading = onLeading;
        this.onMeasured = onMeasured;
        this.onTrailing = onTrailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
