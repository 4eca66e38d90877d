/*
 * Captures every argument of a text field call so that the call can be replayed later with a new
 * composer. invoke takes the composer and a changed integer and ignores that integer. It forwards
 * the stored arguments to StandardTextField.render when kind is 0, or to AlternateTextField.render
 * otherwise. The three stored flag words pass through ChangedFlags.updateChangedFlags, the first
 * with its lowest bit forced on, while defaultFlags goes through unchanged. All fields are final,
 * so each replay reuses the same state and callbacks.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent extends LambdaBase implements Function2 {
    public final SelectionAnchors state;
    public final Function1 onValueChange;
    public final Modifier2 textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Modifier modifier;
    public final ButtonColors2 colors;
    /**
     * First of the three flag words given to render; its lowest bit is set before the update, so 4
     * is passed as 5.
     */
    public final int changedFlags;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final int changedFlags1;
    public final int changedFlags2;
    /**
     * Passed to render as is, without updateChangedFlags.
     */
    public final int defaultFlags;
    public final boolean active;

    /**
     * 0 selects StandardTextField; every other value selects AlternateTextField.
     */
    public final int kind;

    /**
     * Parameters follow the argument order of both render calls, so adding an argument means
     * updating the constructor, the fields and both calls together.
     */
    public TextFieldContent(
            SelectionAnchors state, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Modifier2 textStyle,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText,
            boolean singleLine, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean active, int minLines,
            int maxLines, MutableInteractionSource interactionSource, Shape shape, ButtonColors2 colors, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags,
            int kind
    ) {
        super(2);
        this.kind = kind;

        this.state = state;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.active = active;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit2 result = Unit2.INSTANCE;

        switch (kind) {
            // The composer and the numeric second argument go to the typed overload, which picks
            // the renderer by kind; the caller always gets Unit2.INSTANCE.
            case 0: invoke((Composer) p1, ((Number) p2).intValue()); return result;
            default: invoke((Composer) p1, ((Number) p2).intValue()); return result;
        }
    }

    /**
     * The incoming changed value is not used; the flags come only from the values captured at
     * construction.
     */
    public final void invoke(Composer composer, int changed) {
        switch (kind) {
            case 0: {
                // The lowest bit of the first flag word is forced on at every replay, so
                // changedFlags 0 is passed as updateChangedFlags(1).
                StandardTextField.render(state, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
                        leadingIcon, trailingIcon, prefix, suffix, supportingText, singleLine, visualTransformation,
                        keyboardOptions, keyboardActions, active, minLines, maxLines, interactionSource, shape,
                        colors, composer, ChangedFlags.updateChangedFlags(changedFlags | 1), ChangedFlags.updateChangedFlags(changedFlags1), ChangedFlags.updateChangedFlags(changedFlags2), defaultFlags);
                break;
            }

            default: {
                // Same arguments and flag handling as the kind 0 branch; only the renderer
                // differs.
                AlternateTextField.render(state, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
                        leadingIcon, trailingIcon, prefix, suffix, supportingText, singleLine, visualTransformation,
                        keyboardOptions, keyboardActions, active, minLines, maxLines, interactionSource, shape,
                        colors, composer, ChangedFlags.updateChangedFlags(changedFlags | 1), ChangedFlags.updateChangedFlags(changedFlags1), ChangedFlags.updateChangedFlags(changedFlags2), defaultFlags);
                break;
            }
        }
    }
}
