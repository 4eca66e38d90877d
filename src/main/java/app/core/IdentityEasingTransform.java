/*
 * One stateless object that serves as both a linear easing curve and a text transformation that
 * leaves text and offsets unchanged.
 */
package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.ui.text.input.VisualTransformation;

public final class IdentityEasingTransform implements Easing, VisualTransformation {
    @Override // androidx.compose.animation.core.Easing
    public float transform(float f) {
        // Linear easing: an input fraction of 0.25 comes back as 0.25.
        return f;
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public TransformedTextData filter(StyledText text) {
        // Pairs the unchanged text with an identity offset mapping, so a cursor at offset 3 stays
        // at offset 3.
        return new TransformedTextData(text, OffsetMappings.IDENTITY);
    }
}
