/*
 * Adapts a three-argument content function into a two-argument one that takes a Composer and an
 * int of change flags. The arity field only selects which first argument and flag value are passed
 * to content. When the masked flags equal 2 and the composer is skipping, the content is not
 * re-run and the group is skipped.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.core.lm3;
import app.core.qi2;
import app.core.uf7;

public final class ComposableLambda2 extends lm3 implements Function2 {
    public final int arity;
    public final Function3 content;

    @Override
    public final Object invoke(Object a1, Object a2) {
        // Both branches are identical: unbox the flags and delegate to the typed overload; the
        // return is always uf7.a.
        switch (this.arity) {
            case 0:
                Number number = (Number) a2;
                invoke((Composer) a1, number.intValue());
                break;
            default:
                number = (Number) a2;
                invoke((Composer) a1, number.intValue());
                break;
        }
        return uf7.a;
    }

    public final void invoke(Composer composer, int i) {
        switch (this.arity) {
            case 0:
                // Mask 3 here, 11 below. For example, i = 2 while skipping skips the group,
                // whereas i = 3 gives 3 & 3 = 3, so the content runs.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    this.content.invoke(qi2.a, composer, 6);
                    return;
                }
                composer.skipToGroupEnd();
                return;
            default:
                // With mask 11, i = 10 gives 10 & 11 = 10, which is not 2, so the content runs
                // even while skipping.
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    this.content.invoke(androidx.compose.ui.k.b, composer, 54);
                    return;
                }
                composer.skipToGroupEnd();
                return;
        }
    }

    public ComposableLambda2(Function3 content, int i) {
        super(2);
        this.arity = i;
        this.content = content;
    }
}
