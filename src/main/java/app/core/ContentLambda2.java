/*
 * A composable lambda with three behaviours, chosen by kind, that nest into one another. The
 * default kind works out a content alpha, provides it, and wraps a kind-1 lambda. Kind 1 provides
 * the typography's body style and wraps a kind-0 lambda. Kind 0 lays out content, with trailing
 * placed in one of three arrangements. Each nested lambda is built with the same trailing, content
 * and trailingBelow, so one instance of the default kind drives the whole chain.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentLambda2 extends LambdaBase implements Function2 {
    /**
     * Selects the branch in invoke: 0 for layout, 1 for the text style, and any other value for
     * the alpha step.
     */
    public final int kind;
    /**
     * May be null, and a null value makes kind 0 lay out only the content.
     */
    public final Function2 trailing;
    public final Function2 content;
    public final boolean trailingBelow;

    public ContentLambda2(Function2 trailing, Function2 content, boolean trailingBelow, int id) {
        super(2);
        this.kind = id;
        this.trailing = trailing;
        this.content = content;
        this.trailingBelow = trailingBelow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the changed flags from their Number form and returns Unit, as Function2
        // requires.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit2.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // A changed mask that gives 2 when masked with 11, together with a skipping
                // composer, skips the whole group. The same check opens every kind.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (trailing == null) {
                    composer.startReplaceableGroup(59708388);
                    TrailingLayouts.contentOnly(content, composer, 0);
                    composer.endReplaceableGroup();
                } else if (trailingBelow) {
                    composer.startReplaceableGroup(59708453);
                    TrailingLayouts.trailingBelow(content, trailing, composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(59708520);
                    TrailingLayouts.trailingInline(content, trailing, composer, 0);
                    composer.endReplaceableGroup();
                }
                return;
            case 1:
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The wrapped kind-0 lambda is remembered under its own key through
                    // composableLambda, so recomposition can reuse it.
                    ComposableContent.provideTextStyle(((TypographyValues) composer.consume(TypographyLocals.localTypography)).bodyStyle,
                            ComposableLambdaKt.composableLambda(composer, 225114541, new ContentLambda2(trailing, content, trailingBelow, 0)),
                            composer, 48);
                }
                return;
            default:
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LocalProvider provider = ContentAlphaLocals.localContentAlpha;
                    // The two nested groups bracket only the reads of the colour and palette
                    // locals, and they are closed before the value is provided.
                    composer.startReplaceableGroup(629162431);
                    composer.startReplaceableGroup(-1528360391);
                    long color = ((ColorValue) composer.consume(ContentColorLocals.localContentColor)).value;
                    // fully opaque when the content colour's luminance suits the theme, otherwise 0.87
                    float alpha = (((ColorPalette) composer.consume(ColorsLocals.localColors)).isLight()
                            ? androidx.compose.ui.graphics.a_2.w(color) > 0.5
                            : androidx.compose.ui.graphics.a_2.w(color) < 0.5) ? 1.0F : 0.87F;
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    // The alpha is provided to the kind-1 lambda, and through it to the kind-0
                    // lambda inside it.
                    ChangedFlags.provideLocal(provider.provides(alpha),
                            ComposableLambdaKt.composableLambda(composer, 1939362236, new ContentLambda2(trailing, content, trailingBelow, 1)),
                            composer, 56);
                }
                return;
        }
    }
}
