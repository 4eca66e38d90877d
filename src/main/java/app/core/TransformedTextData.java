/*
 * Value pair of display text and its offset mapping; equality, hash and string form all use both
 * fields.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.input.OffsetMapping;

public final class TransformedTextData
{
    public final OffsetMapping offsetMapping;
    public final AnnotatedString text;

    public TransformedTextData(AnnotatedString text, OffsetMapping transformedText) {
        this.text = text;
        this.offsetMapping = transformedText;
    }

    @Override
    public final boolean equals(Object o) {
        // equals tolerates null fields through areEqual, but hashCode calls both fields directly,
        // so both must be non-null before hashing.
        if (this == o) {
            return true;
        } else if (!(o instanceof TransformedTextData)) {
            return false;
        } else {
            TransformedTextData textData = (TransformedTextData) o;
            if (!Intrinsics.areEqual(this.text, textData.text)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.offsetMapping, textData.offsetMapping);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: text hash h and mapping hash m give h * 31 + m. Equal pairs therefore hash
        // alike, as equals requires.
        return this.text.hashCode() * 31 + this.offsetMapping.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the two fields' string forms inside TransformedText(text=..., offsetMapping=...).
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
