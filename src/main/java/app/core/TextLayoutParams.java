/*
 * An immutable holder for fourteen settings: text, an item list, a count, and start and end
 * brushes with their sizes, modes, offset and insets. equals and hashCode work field by field, so
 * two instances built from the same values compare equal and hash alike.
 */
package app.core;

import java.util.List;

public final class TextLayoutParams extends ParamsBase {
    public final int count;
    public final BrushSpec endBrush;
    public final float endInset;
    public final int endMode;
    public final float endOffset;
    public final float endSize;
    public final List items;
    public final float startInset;
    public final int startMode;
    public final BrushSpec startBrush;
    public final float startSize;
    public final String text;
    public final float topInset;
    public final float bottomInset;

    /**
     * Parameter order differs from field order: f3 goes to endOffset, i2 and i3 to startMode and
     * endMode, and f4 to f7 to the start, end, top and bottom insets.
     */
    public TextLayoutParams(String text, List items, int i, BrushSpec brush, float f, BrushSpec brush2, float f2, float f3, int i2, int i3, float f4, float f5, float f6, float f7) {
        this.text = text;
        this.items = items;
        this.count = i;
        this.startBrush = brush;
        this.startSize = f;
        this.endBrush = brush2;
        this.endSize = f2;
        this.endOffset = f3;
        this.startMode = i2;
        this.endMode = i3;
        this.startInset = f4;
        this.endInset = f5;
        this.topInset = f6;
        this.bottomInset = f7;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact TextLayoutParams counts; null or any other class gives false.
        if (obj == null || TextLayoutParams.class != obj.getClass()) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        // Floats are compared with the != operator, so 0.0f matches -0.0f and a NaN field matches
        // nothing. Brushes, text and items go through areEqual, and the modes through integer
        // equality.
        if (!RuntimeChecks.areEqual(this.text, textLayoutParams.text) || !RuntimeChecks.areEqual(this.startBrush, textLayoutParams.startBrush) || this.startSize != textLayoutParams.startSize || !RuntimeChecks.areEqual(this.endBrush, textLayoutParams.endBrush) || this.endSize != textLayoutParams.endSize || this.endOffset != textLayoutParams.endOffset || !RuntimeChecks.equalsInt(this.startMode, textLayoutParams.startMode) || !IntComparisons.equalsInt(this.endMode, textLayoutParams.endMode) || this.startInset != textLayoutParams.startInset || this.endInset != textLayoutParams.endInset || this.topInset != textLayoutParams.topInset || this.bottomInset != textLayoutParams.bottomInset || this.count != textLayoutParams.count || !RuntimeChecks.areEqual(this.items, textLayoutParams.items)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeds the hash with text's hash times 31 and then folds in items. Each later step adds
        // one field and multiplies by 31, in the order start brush, start size, end brush, end
        // size, end offset, the two modes and the four insets.
        int hashList = HashCodeHelper.hashList(this.items, this.text.hashCode() * 31, 31);
        BrushSpec brush = this.startBrush;
        // Holds endBrush's hash, or stays 0 when endBrush is null, just as a null startBrush adds
        // 0.
        int i = 0;
        int hashCode = (hashList + (brush != null ? brush.hashCode() : 0)) * 31;
        int hashCombine = DefinitionFactories.hashCombine(this.startSize, hashCode, 31);
        BrushSpec brush2 = this.endBrush;
        if (brush2 != null) {
            i = brush2.hashCode();
        }
        int hashCombine2 = (hashCombine + i) * 31;
        int hashCombine3 = DefinitionFactories.hashCombine(this.endSize, hashCombine2, 31);
        // count is added last, with no further multiply by 31.
        return Integer.hashCode(this.count) + DefinitionFactories.hashCombine(this.bottomInset, DefinitionFactories.hashCombine(this.topInset, DefinitionFactories.hashCombine(this.endInset, DefinitionFactories.hashCombine(this.startInset, DefinitionRegistrar.hashInt(this.endMode, DefinitionRegistrar.hashInt(this.startMode, DefinitionFactories.hashCombine(this.endOffset, hashCombine3, 31), 31), 31), 31), 31), 31), 31);
    }
}
