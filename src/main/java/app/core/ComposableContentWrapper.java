/*
 * Captures every argument of one PanelLayout.render call so Compose can replay that call later as
 * a two-argument function of a Composer and an int. invoke forwards the stored values unchanged,
 * except the change masks. The first mask gets its lowest bit set, and both masks go through
 * ChangedFlags.updateChangedFlags before the call.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentWrapper extends LambdaBase implements Function2 {
    public final WindowInsets insets;
    public final Modifier modifier;
    public final LayoutState state;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function3 titleContent;
    public final Function2 actionContent;
    public final int mode;
    public final boolean enabled;
    public final Function3 itemContent;
    public final boolean visible;
    public final Shape shape;
    public final float elevation;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final Function3 content;
    /**
     * changed and changed1 together make up the change mask for the render call's parameters;
     * defaults is passed on as is.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ComposableContentWrapper(WindowInsets insets, Modifier modifier, LayoutState state, Function2 leadingContent,
            Function2 trailingContent, Function3 titleContent, Function2 actionContent, int mode, boolean enabled,
            Function3 itemContent, boolean visible, Shape shape, float elevation, long containerColor,
            long contentColor, long borderColor, long disabledContainerColor, long disabledContentColor,
            Function3 content, int changed, int changed1, int defaults) {
        super(2);
        this.insets = insets;
        this.modifier = modifier;
        this.state = state;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.titleContent = titleContent;
        this.actionContent = actionContent;
        this.mode = mode;
        this.enabled = enabled;
        this.itemContent = itemContent;
        this.visible = visible;
        this.shape = shape;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments keep the order of the constructor, with the Composer placed after content and
        // before the three masks.
        PanelLayout.render(this.insets, this.modifier, this.state, this.leadingContent, this.trailingContent, this.titleContent, this.actionContent, this.mode, this.enabled, this.itemContent, this.visible, this.shape, this.elevation, this.containerColor, this.contentColor, this.borderColor, this.disabledContainerColor, this.disabledContentColor, this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 1), ChangedFlags.updateChangedFlags(this.changed1), this.defaults);
        // Returns the shared Unit instance as the function's result.
        return Unit2.INSTANCE;
    }
}
