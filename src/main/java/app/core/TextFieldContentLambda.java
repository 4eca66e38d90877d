/*
 * Composable content lambda that renders a text field in one of two variants. Variant 0 treats
 * value as a String and calls TextFieldCore.stringField. Any other variant treats value as
 * SelectionAnchors and calls valueField. Both build the same modifier chain and text color, then
 * pass a decoration block that wraps label, placeholder, icons, prefix, suffix, supporting text,
 * colors and shape. The two-argument invoke unboxes the composer and the change flags and always
 * returns the unit value.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda extends Lambda implements Function2 {
    /**
     * Selects the branch in both invoke methods. Only 0 is distinct; every other number takes the
     * default path. It also decides which runtime type value must have.
     */
    public final int variant;
    public final Modifier modifier;
    public final Function2 label;
    public final Density density;
    public final boolean active;
    public final ButtonColors2 colors;
    /**
     * Held as Object. It must be a String when variant is 0 and a SelectionAnchors otherwise, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final Modifier2 textStyle;
    public final InputKeyOptions keyboardOptions;
    public final InputKeyActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Shape shape;

    public TextFieldContentLambda(Modifier modifier, Function2 label, Density density, boolean active, ButtonColors2 colors, Object value, Function1 onValueChange, boolean enabled, boolean readOnly, Modifier2 textStyle, InputKeyOptions keyboardOptions, InputKeyActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Shape shape, int variant) {
        // Arity 2 matches the Function2 contract that this lambda implements.
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.label = label;
        this.density = density;
        this.active = active;
        this.colors = colors;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        // Both cases do the same; the casts fail if the first argument is not a Composer or the
        // second is not a Number.
        switch (this.variant) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unitValue;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unitValue;
        }
    }

    public final void invoke(Composer composer, int i) {
        Modifier companion = androidx.compose.ui.k.b;
        switch (this.variant) {
            case 0:
                // When the low two bits of i equal 2 and the composer reports skipping, the body
                // is not run and the group keeps its earlier content.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Starts from the caller's modifier. Only when a label is present does it add
                    // a semantics modifier with padding whose second value is
                    // TextFieldMetrics.spacing converted through density; without a label the
                    // empty companion adds nothing. The result then gets error semantics driven by
                    // active and a resource string, and finally passes FieldDefaults.paddingStart
                    // and paddingEnd.
                    Modifier fieldModifier = androidx.compose.foundation.layout.d.a(ErrorSemantics.errorSemantics(this.modifier.then(this.label != null
                            ? androidx.compose.foundation.layout.a_2.t(SemanticsModifiers.semantics(companion, true, ShapeStyle.semanticsBlock), 0.0f,
                            this.density.toDp_GaN1DYA(TextFieldMetrics.spacing), 0.0f, 0.0f, 13) : companion),
                            androidx.compose.material3.internal.a_2.h(2131820638, composer), this.active), FieldDefaults.paddingStart, FieldDefaults.paddingEnd);
                    // The color follows active alone: enabledColor when true and disabledColor
                    // when false, whatever enabled says.
                    TextColorProvider textColorProvider = new TextColorProvider(this.active ? this.colors.enabledColor : this.colors.disabledColor);
                    String text = (String) this.value;
                    // The decoration block is created with its own fixed key and receives the same
                    // text, flags, transformation and interaction source as the field, so both see
                    // one state.
                    TextFieldCore.stringField(text, this.onValueChange, fieldModifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, null, this.interactionSource, textColorProvider,
                            ComposableBlocks.create(1474611661, new TextFieldDecorationLambda(text, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.active, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, this.shape), composer),
                            composer, 0, 196608, 4096);
                }
                return;
            default:
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same chain as variant 0, except that the label semantics uses
                    // ShapeStyle.valueSemanticsBlock.
                    Modifier fieldModifier = androidx.compose.foundation.layout.d.a(ErrorSemantics.errorSemantics(this.modifier.then(this.label != null
                            ? androidx.compose.foundation.layout.a_2.t(SemanticsModifiers.semantics(companion, true, ShapeStyle.valueSemanticsBlock), 0.0f,
                            this.density.toDp_GaN1DYA(TextFieldMetrics.spacing), 0.0f, 0.0f, 13) : companion),
                            androidx.compose.material3.internal.a_2.h(2131820638, composer), this.active), FieldDefaults.paddingStart, FieldDefaults.paddingEnd);
                    TextColorProvider textColorProvider = new TextColorProvider(this.active ? this.colors.enabledColor : this.colors.disabledColor);
                    // Throws ClassCastException if value is not a SelectionAnchors.
                    SelectionAnchors fieldValue = (SelectionAnchors) this.value;
                    // Same call shape as the string branch, but with a different block key and
                    // ValueFieldDecorationLambda, which receives the SelectionAnchors value.
                    TextFieldCore.valueField(fieldValue, this.onValueChange, fieldModifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, null, this.interactionSource, textColorProvider,
                            ComposableBlocks.create(-757328870, new ValueFieldDecorationLambda(fieldValue, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.active, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, this.shape), composer),
                            composer, 0, 196608, 4096);
                }
                return;
        }
    }
}
