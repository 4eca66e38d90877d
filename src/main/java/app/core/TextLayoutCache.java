/*
 * Caches text measurement for one piece of styled text. resolveIntrinsics builds paragraph
 * intrinsics lazily, createParagraphInfo turns constraints into line info, and measureHeight
 * remembers the height for the last width it was asked about. updateDensity must supply a non-null
 * density before the first measurement, because building intrinsics and createTextLayout both
 * require one. A changed density clears the intrinsics, the layout result and the remembered
 * height.
 */
package app.core;

import androidx.compose.ui.text.font.FontFamily$Resolver;
import androidx.compose.ui.unit.Density;

import java.util.List;

public final class TextLayoutCache {
    public AnnotatedText fontSource;
    public Modifier2 textStyle;
    public Density density;
    public LayoutDir layoutDirection;
    public FontFamily$Resolver fontFamilyResolver;
    public int maxLines;
    public int minLines;
    public boolean softWrap;
    public int overflow;
    public long densityKey;
    public ParagraphLayoutHolder intrinsics;
    public TextNode text;
    public TextLayoutOutput textLayoutResult;
    public List placeholders;
    /**
     * A value of -1 in both fields means no height is remembered.
     */
    public int cachedWidth = -1;
    public int cachedLineCount = -1;

    public TextLayoutCache(AnnotatedText fontSource, Modifier2 textStyle, FontFamily$Resolver fontFamilyResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.fontSource = fontSource;
        this.textStyle = textStyle;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;

        this.densityKey = PackedDensity.UNSPECIFIED;

    }

    public final int measureHeight(int i, LayoutDir layoutDirection) {
        int i2 = this.cachedWidth;
        int i3 = this.cachedLineCount;
        // The remembered height is keyed by width alone. For example, after width 200 measured as
        // 48, another call with width 200 returns 48 without any layout work.
        if (i == i2 && i2 != -1) {
            return i3;
        }

        LineInfo LineInfo = createParagraphInfo(AuthLogHelper.createConstraints(0, i, 0, Integer.MAX_VALUE), layoutDirection);

        // Fractional heights round up, so 47.2 becomes 48.
        int g = ActiveChecks.ceilToInt(LineInfo.height);

        this.cachedWidth = i;
        this.cachedLineCount = g;
        return g;
    }

    public final LineInfo createParagraphInfo(long j, LayoutDir layoutDirection) {
        ParagraphLayoutHolder intrinsics = resolveIntrinsics(layoutDirection);
        long F = ShapeUtils.finalConstraints(j, this.softWrap, this.overflow, intrinsics.getMaxIntrinsicWidth());
        // The line limit is forced to 1 when soft wrap is off and overflow equals 2. Otherwise it
        // is maxLines, raised to 1 when that is 0 or negative.
        int i = this.softWrap || !ChangedFlags.overflowEquals(this.overflow, 2) ? this.maxLines < 1 ? 1 : this.maxLines : 1;
        // The flag passed to LineInfo records whether overflow equals 2.
        boolean z = ChangedFlags.overflowEquals(overflow, 2);

        return new LineInfo(intrinsics, F, i, z);
    }

    public final void updateDensity(Density density) {

        Density previousDensity = this.density;

        int unit = PackedDensity.FLAG;
        // Density and font scale are packed into one key, so a change is detected by comparing
        // keys. A null density maps to UNSPECIFIED.
        long localeCode = density != null ? PackedDensity.of(density.getDensity(), density.getFontScale()) : PackedDensity.UNSPECIFIED;
        // No cache can exist while the density is null, because building intrinsics requires one,
        // so the first density is simply recorded.
        if (previousDensity == null) {
            this.density = density;
            this.densityKey = localeCode;
        } else if (density == null || densityKey != localeCode) {
            this.density = density;
            this.densityKey = localeCode;
            this.intrinsics = null;
            this.textLayoutResult = null;
            this.cachedLineCount = -1;
            this.cachedWidth = -1;
        }
    }

    public final ParagraphLayoutHolder resolveIntrinsics(LayoutDir layoutDirection) {

        ParagraphLayoutHolder intrinsics = this.intrinsics;
        // Intrinsics are rebuilt when missing, when the layout direction changes, or when their
        // resolved fonts have gone stale. The style defaults are resolved against the new
        // direction.
        if (intrinsics == null || layoutDirection != this.layoutDirection || intrinsics.getHasStaleResolvedFonts()) {
            this.layoutDirection = layoutDirection;
            AnnotatedText source = this.fontSource;
            Modifier2 style = AuthLogHelper.resolveDefaults(this.textStyle, layoutDirection);
            Density currentDensity = this.density;
            RuntimeChecks.checkNotNull(currentDensity);
            intrinsics = new ParagraphLayoutHolder(source, style, this.placeholders == null ? EmptyCollections.EMPTY_LIST : placeholders, currentDensity, this.fontFamilyResolver
            );
        }
        this.intrinsics = intrinsics;
        return intrinsics;
    }

    public final TextLayoutOutput createTextLayout(LayoutDir layoutDirection, long j, LineInfo LineInfo) {
        // The width is the narrower of the max intrinsic width and the line info width, so short
        // text does not claim the full available width.
        float min = Math.min(LineInfo.paragraphIntrinsics.getMaxIntrinsicWidth(), LineInfo.width);
        long layoutSize;
        AnnotatedText source = this.fontSource;
        Modifier2 style = this.textStyle;
        List list = this.placeholders;
        if (list == null) {
            list = EmptyCollections.EMPTY_LIST;
        }
        List placeholders2 = list;
        int i = this.maxLines;
        int i2 = this.overflow;
        Density currentDensity = this.density;
        RuntimeChecks.checkNotNull(currentDensity);
        TextLayoutInput layoutInput = new TextLayoutInput(source, style, placeholders2, i, this.softWrap,
                i2, currentDensity, layoutDirection, this.fontFamilyResolver, j
        );
        // Width and height are each rounded up, then the packed size is constrained to j.
        layoutSize = AuthLogHelper.constrain(j, DigitParser.packSize(ActiveChecks.ceilToInt(min), ActiveChecks.ceilToInt(LineInfo.height)));
        TextLayoutOutput textLayout = new TextLayoutOutput(layoutInput, LineInfo, layoutSize);
        return textLayout;
    }


}
