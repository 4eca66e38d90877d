/*
 * Packs the arguments of one of three composable calls so that the call can run later as a
 * two-argument function of a Composer and an int. Each constructor fixes kind and stores its
 * values in the shared fields: content holds an Alignment, a Function0 or a Function1, and
 * function holds a Function3 or a Function2. invoke(Object, Object) unboxes its arguments for
 * invoke(Composer, int), which switches on kind and casts content and function back to the types
 * that the matching constructor stored. The callee receives the stored flags with bit 1 set,
 * passed through ChangedFlags.update, and extraFlags unchanged.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper3 extends LambdaBase implements Function2 {
    public final Object content;
    public final boolean enabled;
    public final int extraFlags;
    public final int flags;
    public final Function function;
    public final int kind;
    public final Modifier modifier;

    /**
     * Kind 0: content holds the Alignment and function holds a Function3.
     */
    public ComposableLambdaWrapper3(Modifier modifier, Alignment alignment, boolean enabled, Function3 function3, int i, int i2) {
        super(2);
        this.kind = 0;
        this.modifier = modifier;
        this.content = alignment;
        this.enabled = enabled;
        this.function = function3;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit2 unit = Unit2.INSTANCE;
        // Every kind takes the same path, since all three cases make the identical call.
        switch (this.kind) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    /**
     * Kind 1: content holds a Function0 and function holds a Function2, both used for
     * DatePickerContent.Content.
     */
    public ComposableLambdaWrapper3(Function0 function0, boolean enabled, Modifier modifier, Function2 function2, int i, int i2) {
        super(2);
        this.kind = 1;
        this.content = function0;
        this.enabled = enabled;
        this.modifier = modifier;
        this.function = function2;
        this.flags = i;
        this.extraFlags = i2;
    }

    /**
     * Kind 2: content holds a Function1, used for SearchField.SearchField.
     */
    public ComposableLambdaWrapper3(boolean enabled, Function1 function1, Modifier modifier, Function3 function3, int i, int i2) {
        super(2);
        this.kind = 2;
        this.enabled = enabled;
        this.content = function1;
        this.modifier = modifier;
        this.function = function3;
        this.flags = i;
        this.extraFlags = i2;
    }

    public final void invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // flags | 1 sets the lowest bit before update, so stored flags of 6 become 7.
                androidx.compose.foundation.layout.a_2.a(this.modifier, (Alignment) this.content, this.enabled, (Function3) this.function, composer, ChangedFlags.update(this.flags | 1), this.extraFlags);
                return;
            case 1:
                DatePickerContent.Content((Function0) this.content, this.enabled, this.modifier, (Function2) this.function, composer, ChangedFlags.update(this.flags | 1), this.extraFlags);
                return;
            // Reached by any kind other than 0 or 1, which among the constructors means kind 2.
            default:
                SearchField.SearchField(this.enabled, (Function1) this.content, this.modifier, (Function3) this.function, composer, ChangedFlags.update(this.flags | 1), this.extraFlags);
                return;
        }
    }
}
