/*
 * Acts as a three-argument Compose row-content lambda that renders one fixed text label. The
 * untyped invoke unboxes the row scope, composer and changed-flags int, calls the typed invoke and
 * returns the Unit2 singleton. The typed invoke uses ComposableContent for variant 0 and
 * ComposableContentAlt for any other value.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposeRowContent extends LambdaBase implements Function3 {
    // selects which text composable renders the label
    public final int variant;
    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both arms make the same call; the variant only matters inside the typed invoke.
        Unit2 unit2 = Unit2.INSTANCE;
        switch (this.variant) {
            case 0:
                invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit2;
            default:
                invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit2;
        }
    }

    public final void invoke(RowScope rowScope, Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // Skips only when the masked flags equal 16 and the composer reports skipping;
                // otherwise it renders with just the text set and nulls or zeros elsewhere.
                if ((i & 81) != 16 || !composer.getSkipping()) {
                    ComposableContent.render(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            default:
                // Same pattern as variant 0 but tested against a different flag mask.
                if ((i & 17) != 16 || !composer.getSkipping()) {
                    ComposableContentAlt.render(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
        }
    }

    public ComposeRowContent(String str, int i) {
        super(3);
        this.variant = i;
        this.text = str;
    }
}
