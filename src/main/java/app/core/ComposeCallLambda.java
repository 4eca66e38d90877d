/*
 * Captures every argument of one AuthLogHelper.render call so the call can be repeated later.
 * invoke takes a Composer as its first argument and ignores the numeric value of the second. It
 * then passes the stored values back unchanged, except for the flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda extends LambdaBase implements Function2 {
    public final StateHolder2 stateHolder;
    public final String text;
    public final Modifier modifier;
    public final Alignment alignment;
    public final String label;
    public final Function1 onSelected;
    public final Function1 onChanged;
    public final Function1 onDismiss;
    public final Function1 onSubmit;
    public final Function1 onClick;
    public final int flags;
    public final int defaultFlags;

    public ComposeCallLambda(StateHolder2 stateHolder, String str, Modifier modifier, Alignment alignment, String str2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i, int i2) {
        super(2);
        this.stateHolder = stateHolder;
        this.text = str;
        this.modifier = modifier;
        this.alignment = alignment;
        this.label = str2;
        this.onSelected = function1;
        this.onChanged = function12;
        this.onDismiss = function13;
        this.onSubmit = function14;
        this.onClick = function15;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of flags is forced on before ChangedFlags.update, so flags 6 goes in as
        // 7, while defaultFlags pass through untouched.
        AuthLogHelper.render(this.stateHolder, this.text, this.modifier, this.alignment, this.label, this.onSelected, this.onChanged, this.onDismiss, this.onSubmit, this.onClick, $composer, ChangedFlags.update(this.flags | 1), this.defaultFlags);
        // Function2 must return an Object, so the shared unit instance is returned.
        return UnitValue.INSTANCE;
    }
}
