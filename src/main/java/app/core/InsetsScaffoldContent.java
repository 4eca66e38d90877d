/*
 * Supplies the composable content of an insets-aware scaffold as a three-argument function of
 * Modifier, Composer and change flags. Each run either skips, or remembers an inset-handling
 * function keyed on the insets holder and window insets and applies it through a composed
 * modifier. It then draws a surface with the stored container and content colours. The surface
 * content is an InsetsScaffoldBody that receives the layout options, slot lambdas and layout state
 * kept in the fields.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InsetsScaffoldContent extends LambdaBase implements Function3 {
    public final boolean docked;
    public final int position;
    public final Function3 content;
    public final Function3 bottomContent;
    public final Function2 snackbar;
    public final Function2 floatingActionButton;
    public final Function2 topBar;
    public final long containerColor;
    public final long contentColor;
    public final LayoutState layoutState;
    public final InsetsHolder insetsHolder;
    public final WindowInsets windowInsets;

    /**
     * Every argument is stored as given in final fields, so changing any slot or colour needs a
     * new instance.
     */
    public InsetsScaffoldContent(InsetsHolder insetsHolder, WindowInsets windowInsets, long containerColor, long contentColor, boolean docked, int position, Function2 topBar, Function3 content, Function2 snackbar, Function2 floatingActionButton, Function3 bottomContent, LayoutState layoutState) {
        super(3);
        this.insetsHolder = insetsHolder;
        this.windowInsets = windowInsets;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.docked = docked;
        this.position = position;
        this.topBar = topBar;
        this.content = content;
        this.snackbar = snackbar;
        this.floatingActionButton = floatingActionButton;
        this.bottomContent = bottomContent;
        this.layoutState = layoutState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If the modifier bits (mask 14) are empty, they are filled with 4 when composer.changed
        // reports a change and 2 otherwise. The body is skipped only when the result masked with
        // 91 equals 18 and the composer is skipping. For example, an incoming 16 with an unchanged
        // modifier gives 18 and can skip, while an incoming 0 gives 2 and always runs.
        if ((((intValue & 14) == 0 ? intValue | (composer.changed(modifier) ? 4 : 2) : intValue) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-757570588);
            boolean changed = composer.changed(this.insetsHolder) | composer.changed(this.windowInsets);
            Object rememberedValue = composer.rememberedValue();
            // Rebuilt only when insetsHolder or windowInsets changed or the slot is still empty;
            // both changed calls run every time because | does not short-circuit.
            if (changed || rememberedValue == ComposerDefaults.Empty) {
                rememberedValue = new RememberedFunction(1, this.insetsHolder, this.windowInsets);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            ConfigValue configValue = InsetsModifiers.insetsProvider;
            ChangedFlags.surface(ModifierComposer.composed(modifier, LayoutMeasurePolicy.noInspectorInfo, new ModifierAction(3, function1)), null, this.containerColor, this.contentColor, null, 0.0f, ComposableLambdaKt.b(composer, 1772955108, new InsetsScaffoldBody(this.docked, this.position, this.topBar, this.content, this.snackbar, this.insetsHolder, this.floatingActionButton, this.bottomContent, this.layoutState)), composer, 1572864, 50);
        }
        return Unit2.INSTANCE;
    }
}
