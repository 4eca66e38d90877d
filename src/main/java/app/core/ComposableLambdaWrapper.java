/*
 * Adapts a two-argument function call into a render of a captured modifier and content lambda,
 * using the kind captured at construction to choose between two render routines. invoke takes the
 * Composer as its first argument and a number as its second. It then forwards the captured
 * modifier, content and changed flags to the chosen routine.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper extends Lambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ Modifier2 $modifier;
    public final /* synthetic */ Function2 $content;
    public final /* synthetic */ int $kind;

    /**
     * The kind picks the render routine: 0 selects ComposableContent.render, and any other value
     * selects ComposableContentAlt.render.
     */
    public ComposableLambdaWrapper(final Modifier2 $modifier, final Function2 $content, final int $$changed, int $kind) {
        this.$kind = $kind;
        this.$modifier = $modifier;
        this.$content = $content;
        this.$$changed = $$changed;
        // Passes arity 2 to the Kotlin Lambda base, which matches the two parameters of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object o, final Object o2) {
        switch ($kind) {
            default: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                final Modifier2 $modifier = this.$modifier;
                final Function2 $content = this.$content;
                final int $$changed = this.$$changed;
                switch ($kind) {
                    default:
                        // The low bit is forced on in the changed flags before they pass through
                        // ChangedFlags.updateChangedFlags; for example 0x4 becomes 0x5.
                        ComposableContentAlt.render($modifier, $content, composer, ChangedFlags.updateChangedFlags($$changed | 0x1));
                        break;
                    case 0:
                        ComposableContent.render($modifier, $content, composer, ChangedFlags.updateChangedFlags($$changed | 0x1));
                        break;
                }
                // The function result is always the shared Unit2 instance.
                return Unit2.INSTANCE;
            }
            // Kind 0 reaches ComposableContent.render through the inner switch below.
            case 0: {
                final Composer composer = (Composer)o;
                ((Number)o2).intValue();
                final Modifier2 $modifier = this.$modifier;
                final Function2 $content = this.$content;
                final int $$changed = this.$$changed;
                switch ($kind) {
                    default:
                        ComposableContentAlt.render($modifier, $content, composer, ChangedFlags.updateChangedFlags($$changed | 0x1));
                        break;
                    case 0:
                        ComposableContent.render($modifier, $content, composer, ChangedFlags.updateChangedFlags($$changed | 0x1));
                        break;
                }
                return Unit2.INSTANCE;
            }
        }
    }
}
