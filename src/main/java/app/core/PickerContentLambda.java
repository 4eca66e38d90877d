/*
 * Captures the arguments of one of two composable calls so they can be replayed later as a
 * (Composer, int) function. Variant 0, set by the first constructor, replays
 * DatePickerContent.content; variant 1, set by the second, replays TextFieldView.content. The
 * generic invoke unboxes the second argument to an int, runs the replay and returns
 * Unit2.INSTANCE.
 */
package app.core;

import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PickerContentLambda extends LambdaBase
implements Function2 {
    /**
     * Both variants share these fields with different meanings, so the casts in invoke hold only
     * for the variant that filled them; primary, for example, is the picker state in variant 0 and
     * onBack in variant 1.
     */
    public final Object primary;
    public final Modifier modifier;
    public final Object secondary;
    public final Object tertiary;
    public final Function onChangeAction;
    public final int changedFlags;
    public final int defaultFlags;
    public final Object extra;
    public final boolean flag;
    public final int variant;

    public PickerContentLambda(DatePickerState pickerState, Modifier modifier, DatePickerFormatter formatter, Function2 firstContent, Function2 secondContent, boolean pickerName, PickerOptions options, int changedFlags, int defaultFlags) {
        super(2);
        this.variant = 0;
        this.primary = pickerState;
        this.modifier = modifier;
        this.secondary = formatter;
        this.tertiary = firstContent;
        this.onChangeAction = secondContent;
        this.flag = pickerName;
        this.extra = options;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Both branches do the same thing, so every variant reaches the typed invoke below.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                invoke((Composer)obj, ((Number)obj2).intValue());
                return Unit2.INSTANCE;
            }
        }
        invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit2.INSTANCE;
    }

    public PickerContentLambda(boolean isDarkTheme, Function0 onBack, Modifier modifier, PullToRefreshState state, Alignment alignment, Function3 firstContent, Function3 secondContent, int changedFlags, int defaultFlags) {
        super(2);
        this.variant = 1;
        this.flag = isDarkTheme;
        this.primary = onBack;
        this.modifier = modifier;
        this.secondary = state;
        this.tertiary = alignment;
        this.onChangeAction = firstContent;
        this.extra = secondContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // The stored changed flags have their lowest bit forced on before passing through
                // ChangedFlags.update; the default flags are passed unchanged.
                DatePickerContent.content((DatePickerState)this.primary, this.modifier, (DatePickerFormatter)this.secondary, (Function2)this.tertiary, (Function2)this.onChangeAction, this.flag, (PickerOptions)this.extra, composer, ChangedFlags.update(this.changedFlags | 1), this.defaultFlags);
                return;
            default:
                // Any variant other than 0 takes this path, mapping the fields back in the order
                // the second constructor stored them.
                TextFieldView.content(this.flag, (Function0)this.primary, this.modifier, (PullToRefreshState)this.secondary, (Alignment)this.tertiary, (Function3)this.onChangeAction, (Function3)this.extra, composer, ChangedFlags.update(this.changedFlags | 1), this.defaultFlags);
                return;
        }
    }
}
