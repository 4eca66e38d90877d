/*
 * Holds captured arguments and replays them into one of two composables when called as a
 * two-argument function, for example as a restart lambda. When kind is 0 it calls the checkbox
 * composable, casting content to Function1 and extra to ValueSet12. For any other kind it calls
 * the radio button composable, casting content to Function0 and extra to RadioColors.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker extends LambdaBase implements Function2 {
    public final boolean visible;
    public final Modifier modifier;
    public final boolean expanded;
    public final MutableInteractionSource interactionSource;
    public final Object extra;
    public final Function content;

    public final int changedFlags;
    public final int defaultFlags;

    public final int kind;

    @Override
    public final Object invoke(Object c, Object f) {
        UnitValue result = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                invoke((Composer) c, ((Number) f).intValue());
                break;
            default:
                invoke((Composer) c, ((Number) f).intValue());
        }
        return result;
    }

    /**
     * Bit 0 is set on the stored changed flags before they are passed to updateChangedFlags. The
     * defaults word is passed through unchanged, so default arguments are resolved again on each
     * call.
     */
    public final void invoke(Composer composer, int stateFlags) {
        switch (kind) {
            case 0:
                CheckboxComposable.checkbox(
                        visible,
                        (Function1) content,
                        modifier,
                        expanded,
                        (ValueSet12) extra,
                        interactionSource,
                        composer,
                        StateFactory.updateChangedFlags(changedFlags | 1),
                        defaultFlags);
                break;
            default:
                RadioButtonComposable.radioButton(
                        visible,
                        (Function0) content,
                        modifier,
                        expanded,
                        (RadioColors) extra,
                        interactionSource,
                        composer,
                        StateFactory.updateChangedFlags(changedFlags | 1),
                        defaultFlags);
        }
    }

    public ComposeInvoker(
            boolean visible,
            Function content,
            Modifier modifier,
            boolean expanded,
            Object extra,
            MutableInteractionSource interactionSource,
            int changedFlags,
            int defaultFlags,
            int kind) {
        // The value 2 passed to the superclass matches the two arguments taken by Function2.
        super(2);
        this.kind = kind;
        this.visible = visible;
        this.content = content;
        this.modifier = modifier;
        this.expanded = expanded;
        this.extra = extra;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
