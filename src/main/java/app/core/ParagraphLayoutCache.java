/*
 * Caches text layout for one string and style. Paragraph intrinsics are rebuilt only when missing,
 * when the layout direction changes or when resolved fonts go stale, and the height for the most
 * recent width is memoized. A density must be given through setDensity before the first layout,
 * because building intrinsics requires it. Changing to a different or null density clears every
 * cached value.
 */
package app.core;

import androidx.compose.ui.text.ParagraphIntrinsics;
import androidx.compose.ui.text.font.FontFamily$Resolver;
import androidx.compose.ui.unit.Density;

public final class ParagraphLayoutCache {
    public int cachedLineHeight;
    public int cachedWidth;
    public Density density;
    public FontFamily$Resolver fontFamilyResolver;
    public LinesConstrainer cachedLayoutDirection = null;
    public String text;
    public Modifier2 style;
    public boolean paragraphCached;
    public ParagraphIntrinsics paragraphIntrinsics;
    public TextParagraph paragraph;
    public LayoutDirection lastLayoutDirection;
    public int overflow;
    public int maxLines;
    public int minLines;
    public long lastDensity;
    public boolean softWrap;
    public long lastSize;
    public long lastConstraints;

    public ParagraphLayoutCache(String text, Modifier2 style, FontFamily$Resolver fontFamilyResolver, int overflow, boolean softWrap, int maxLines, int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.lastDensity = InlineDensity.UNSPECIFIED;
        this.lastSize = DigitParser.pack(0, 0);
        this.lastConstraints = AuthLogHelper.constraintsOf(0, 0, 0, 0);
        // -1 in both fields means no height is memoized yet.
        this.cachedWidth = -1;
        this.cachedLineHeight = -1;
    }

    /**
     * Memoizes the paragraph height for the last width only. For example, width 200 lays out with
     * width up to 200 and unbounded height; a height of 37.2 becomes 38 by ceiling. A second call
     * with 200 returns 38 without layout, while 300 lays out again and replaces the cache.
     */
    public final int lineHeight(int width, LayoutDirection layoutDirection) {
        int lastWidth = this.cachedWidth;
        int lastHeight = this.cachedLineHeight;
        // The -1 check keeps a caller passing -1 from matching the empty-cache sentinel.
        if (width == lastWidth && lastWidth != -1) {
            return lastHeight;
        }
        long constraints = AuthLogHelper.createConstraints(0, width, 0, Integer.MAX_VALUE);
        TextParagraph layoutParagraph = layoutParagraph(constraints, layoutDirection);
        int height = MathHelpers.ceilToInt(layoutParagraph.getHeight());
        this.cachedWidth = width;
        this.cachedLineHeight = height;
        return height;
    }

    public final TextParagraph layoutParagraph(long constraints, LayoutDirection layoutDirection) {
        int lines;
        ParagraphIntrinsics paragraphIntrinsics = getParagraphIntrinsics(layoutDirection);
        long finalConstraints = ShapeUtils.finalConstraints(constraints, this.softWrap, this.overflow, paragraphIntrinsics.getMaxIntrinsicWidth());
        boolean softWrap = this.softWrap;
        int overflow = this.overflow;
        int maxLines = this.maxLines;
        // With soft wrap on, or overflow not equal to 2, maxLines is used but clamped to at least
        // 1 (so 0 becomes 1); otherwise the paragraph is limited to a single line.
        if (softWrap || !ChangedFlags.overflowEquals(overflow, 2)) {
            if (maxLines < 1) {
                maxLines = 1;
            }
            lines = maxLines;
        } else {
            lines = 1;
        }
        return new TextParagraph((TextParagraphIntrinsics) paragraphIntrinsics, lines, ChangedFlags.overflowEquals(this.overflow, 2), finalConstraints);
    }

    public final void setDensity(Density density) {
        Density previousDensity = this.density;
        long newDensity;
        if (density != null) {
            int i = InlineDensity.STABILITY;
            // Density and font scale are packed into one long, so later changes are detected with
            // a single comparison.
            newDensity = InlineDensity.create(density.getDensity(), density.getFontScale());
        } else {
            newDensity = InlineDensity.UNSPECIFIED;
        }
        // The first density is just recorded, since nothing has been cached against an earlier
        // one.
        if (previousDensity == null) {
            this.density = density;
            this.lastDensity = newDensity;
        } else if (density == null || this.lastDensity != newDensity) {
            this.density = density;
            this.lastDensity = newDensity;
            this.paragraph = null;
            this.paragraphIntrinsics = null;
            this.lastLayoutDirection = null;
            this.cachedWidth = -1;
            this.cachedLineHeight = -1;
            this.lastConstraints = AuthLogHelper.constraintsOf(0, 0, 0, 0);
            this.lastSize = DigitParser.pack(0, 0);
            this.paragraphCached = false;
        }
    }

    public final ParagraphIntrinsics getParagraphIntrinsics(LayoutDirection layoutDirection) {
        ParagraphIntrinsics paragraphIntrinsics = this.paragraphIntrinsics;
        // Intrinsics are rebuilt if absent, if the layout direction differs from the one they were
        // built for, or if their resolved fonts have gone stale.
        if (paragraphIntrinsics == null || layoutDirection != this.lastLayoutDirection || paragraphIntrinsics.getHasStaleResolvedFonts()) {
            this.lastLayoutDirection = layoutDirection;
            String str = this.text;
            Modifier2 resolvedStyle = AuthLogHelper.resolveDefaults(this.style, layoutDirection);
            Density density = this.density;
            // Fails here if no density was set via setDensity before the first layout.
            Intrinsics.checkNotNull(density);
            paragraphIntrinsics = new TextParagraphIntrinsics(resolvedStyle, this.fontFamilyResolver, density, str, EmptyCollections.EMPTY, EmptyCollections.EMPTY);
        }
        this.paragraphIntrinsics = paragraphIntrinsics;
        return paragraphIntrinsics;
    }

    @Override // java.lang.Object
    public final String toString() {
        String paragraphText = this.paragraph != null ? "<paragraph>" : "null";
        long lastDensity = this.lastDensity;
        int i = InlineDensity.STABILITY;
        // Unpacks the stored density from the high 32 bits and the font scale from the low 32 bits
        // as float bits.
        return "ParagraphLayoutCache(paragraph=" + paragraphText + ", lastDensity=" + ((Object) ("InlineDensity(density=" + Float.intBitsToFloat((int) (lastDensity >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (lastDensity & 0xffffffffL)) + ")")) + ')';
    }
}
