/*
 * Composable lambda body that blends a start text style and an end text style at the fixed
 * fraction in $state, then draws with the blended style. The Compose runtime calls invoke with a
 * composer and a changed-flags int. When nothing changed and the composer can skip, it skips its
 * group. Otherwise it rebuilds every span attribute and every paragraph attribute from the two
 * styles in the fields, and wraps them in one Modifier2. It may merge that style with the saver
 * state's style, then passes it to BackgroundContainer.draw with the style from
 * $super_paragraphStyle and the $override lambda.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.style.TextForegroundStyle;

import kotlin.jvm.functions.Function2;

public final class AnimatedTextStyleLambda extends LambdaBase implements Function2 {
    /**
     * Start style, the side that counts as fraction 0 in every blend below.
     */
    public final Modifier2 $paragraphStyle;
    /**
     * End style, the side paired with $paragraphStyle in every blend below.
     */
    public final Modifier2 $animationSpec;
    /**
     * Blend fraction handed to every lerp and lerpDiscrete call in invoke.
     */
    public final float $state;
    /**
     * Its value's style is the first argument to BackgroundContainer.draw; it is read on each
     * invocation that does not skip.
     */
    public final State $super_paragraphStyle;
    /**
     * Passed through unchanged to BackgroundContainer.draw.
     */
    public final Function2 $override;
    /**
     * Decides whether the style drawn is the saver's style merged with the blended one, or the
     * blended one alone.
     */
    public final boolean $overrideState;
    /**
     * Read only when $overrideState is true.
     */
    public final State $saver;

    /**
     * The two State fields receive SpecHolder arguments, so SpecHolder values must be usable as
     * State.
     */
    public AnimatedTextStyleLambda(Modifier2 paragraphStyle, Modifier2 animationSpec, float state, SpecHolder superParagraphStyle, Function2 override, boolean overrideState, SpecHolder saver) {
        // Arity 2 matches the Function2 contract of composer plus changed flags.
        super(2);
        this.$paragraphStyle = paragraphStyle;
        this.$animationSpec = animationSpec;
        this.$state = state;
        this.$super_paragraphStyle = superParagraphStyle;
        this.$override = override;
        this.$overrideState = overrideState;
        this.$saver = saver;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 mean no input changed since the last composition; if the
        // composer may also skip, the previous output stands and no style work is done.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object companion = Modifier2.Companion;
            Modifier2 startStyle = this.$paragraphStyle;
            SpanAttributes startSpan = startStyle.spanStyle;
            Modifier2 endStyle = this.$animationSpec;
            SpanAttributes endSpan = endStyle.spanStyle;
            TextForegroundStyle defaultForeground = SpanStyleLerp.DEFAULT_FOREGROUND;
            TextForegroundStyle startForeground = startSpan.textForegroundStyle;
            TextForegroundStyle endForeground = endSpan.textForegroundStyle;
            boolean startIsBrush = startForeground instanceof BrushForegroundStyle;
            // Stays unspecified when the blended color equals 16L, when the chosen brush is null,
            // or when no branch below replaces it.
            TextForegroundStyle foreground = UnspecifiedForeground.INSTANCE;
            float fraction = this.$state;
            // 16L is the packed value of an unspecified color.
            if (!startIsBrush && !(endForeground instanceof BrushForegroundStyle)) {
                long color = androidx.compose.ui.graphics.a_2.v(startForeground.getColor_0d7_KjU(), endForeground.getColor_0d7_KjU(), fraction);
                if (color != 16L) {
                    foreground = new ColorForegroundStyle(color);
                }
            } else if (startIsBrush && endForeground instanceof BrushForegroundStyle) {
                // Brushes are not mixed; lerpDiscrete returns one of the two, while the alpha on
                // the next line is blended numerically.
                BrushValue brush = (BrushValue) SpanStyleLerp.lerpDiscrete(fraction, ((BrushForegroundStyle) startForeground).brush, ((BrushForegroundStyle) endForeground).brush);
                float alpha = LerpMath.lerp(startForeground.getAlpha(), endForeground.getAlpha(), fraction);
                if (brush != null) {
                    if (brush instanceof SolidColorBrush) {
                        // A solid brush becomes a plain color with the blended alpha applied, so
                        // it is stored as a ColorForegroundStyle rather than a brush.
                        long solidColor = LerpMath.applyAlpha(alpha, ((SolidColorBrush) brush).value);
                        if (solidColor != 16L) {
                            foreground = new ColorForegroundStyle(solidColor);
                        }
                    } else {
                        // Only solid and shader brushes are handled; any other brush type throws.
                        if (!(brush instanceof ShaderBrushValue)) {
                            throw new NoMatchingBranchException(0);
                        }
                        ShaderBrushValue shaderBrush = (ShaderBrushValue) brush;
                        foreground = new BrushForegroundStyle(shaderBrush, alpha);
                    }
                }
            } else {
                foreground = (TextForegroundStyle) SpanStyleLerp.lerpDiscrete(fraction, startForeground, endForeground);
            }
            FontFamilyValue fontFamily = (FontFamilyValue) SpanStyleLerp.lerpDiscrete(fraction, startSpan.fontFamily, endSpan.fontFamily);
            long fontSize = SpanStyleLerp.lerpTextUnit(startSpan.fontSize, endSpan.fontSize, fraction);
            FontWeightValue startWeightOrNull = startSpan.fontWeight;
            // A missing weight counts as NORMAL, so a weight set on one side still blends against
            // a real number.
            FontWeightValue startWeight = startWeightOrNull == null ? FontWeightValue.NORMAL : startWeightOrNull;
            FontWeightValue endWeightOrNull = endSpan.fontWeight;
            FontWeightValue endWeight = endWeightOrNull == null ? FontWeightValue.NORMAL : endWeightOrNull;
            // The blended weight is clamped to 1..1000 before FontWeightValue is built; for
            // example, a result of 1100 from a fraction past 1 becomes 1000.
            int weight = RangeUtils.coerceIn(LerpMath.lerpInt(startWeight.weight, fraction, endWeight.weight), 1, 1000);
            FontWeightValue fontWeight = new FontWeightValue(weight);
            FontStyleValue fontStyle = (FontStyleValue) SpanStyleLerp.lerpDiscrete(fraction, startSpan.fontStyle, endSpan.fontStyle);
            FontSynthesisValue fontSynthesis = (FontSynthesisValue) SpanStyleLerp.lerpDiscrete(fraction, startSpan.fontSynthesis, endSpan.fontSynthesis);
            String fontFeatureSettings = (String) SpanStyleLerp.lerpDiscrete(fraction, startSpan.fontFeatureSettings, endSpan.fontFeatureSettings);
            long letterSpacing = SpanStyleLerp.lerpTextUnit(startSpan.letterSpacing, endSpan.letterSpacing, fraction);
            BaselineShiftValue startShift = startSpan.baselineShift;
            // A missing baseline shift counts as multiplier 0; with start null, end 0.5 and
            // fraction 0.5, the multiplier is blended between 0 and 0.5.
            float startMultiplier = startShift != null ? startShift.multiplier : 0.0F;
            BaselineShiftValue endShift = endSpan.baselineShift;
            float shiftMultiplier = LerpMath.lerp(startMultiplier, endShift != null ? endShift.multiplier : 0.0F, fraction);
            // endTransform starts as NONE and first serves as the fallback for a null start
            // transform. It is replaced by the end style's transform only afterwards, so the start
            // fallback must be read before that reassignment.
            GeometricTransform endTransform = GeometricTransform.NONE;
            GeometricTransform startTransform = startSpan.textGeometricTransform;
            if (startTransform == null) {
                startTransform = endTransform;
            }
            GeometricTransform endTransformOrNull = endSpan.textGeometricTransform;
            if (endTransformOrNull != null) {
                endTransform = endTransformOrNull;
            }
            float scaleX = LerpMath.lerp(startTransform.scaleX, endTransform.scaleX, fraction);
            float skewX = LerpMath.lerp(startTransform.skewX, endTransform.skewX, fraction);
            GeometricTransform transform = new GeometricTransform(scaleX, skewX);
            LocaleListValue localeList = (LocaleListValue) SpanStyleLerp.lerpDiscrete(fraction, startSpan.localeList, endSpan.localeList);
            long background = androidx.compose.ui.graphics.a_2.v(startSpan.background, endSpan.background, fraction);
            DecorationValue decoration = (DecorationValue) SpanStyleLerp.lerpDiscrete(fraction, startSpan.textDecoration, endSpan.textDecoration);
            ShadowValue startShadow = startSpan.shadow;
            // Missing shadows become default ShadowValue instances so that color, offset and blur
            // can be blended field by field.
            if (startShadow == null) {
                startShadow = new ShadowValue();
            }
            ShadowValue endShadow = endSpan.shadow;
            if (endShadow == null) {
                endShadow = new ShadowValue();
            }
            Object shadowCompanion = ShadowValue.Companion;
            long shadowColor = androidx.compose.ui.graphics.a_2.v(startShadow.color, endShadow.color, fraction);
            long startOffset = startShadow.offset;
            // The offset packs x in the high 32 bits and y in the low 32 bits as raw float bits;
            // shifting right by 32 and casting to int recovers x, and masking with 0xffffffff
            // recovers y.
            float startOffsetX = Float.intBitsToFloat((int) (startOffset >> 32));
            long endOffset = endShadow.offset;
            float offsetX = LerpMath.lerp(startOffsetX, Float.intBitsToFloat((int) (endOffset >> 32)), fraction);
            float offsetY = LerpMath.lerp(Float.intBitsToFloat((int) (startOffset & 0xffffffffL)),
                    Float.intBitsToFloat((int) (endOffset & 0xffffffffL)), fraction);
            // x goes into the high and y into the low 32 bits.
            long offset = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
            float blurRadius = LerpMath.lerp(startShadow.blurRadius, endShadow.blurRadius, fraction);
            ShadowValue shadow = new ShadowValue(shadowColor, offset, blurRadius);
            PlatformSpanOptions startPlatform = startSpan.platformStyle;
            // Null only when both sides are null; otherwise it is the start options, or DEFAULT
            // when the start has none, and the end options are not read.
            PlatformSpanOptions platformStyle = startPlatform == null && endSpan.platformStyle == null ? null : startPlatform == null ? PlatformSpanOptions.DEFAULT : startPlatform;
            DrawStyleValue drawStyle = (DrawStyleValue) SpanStyleLerp.lerpDiscrete(fraction, startSpan.drawStyle, endSpan.drawStyle);
            BaselineShiftValue baselineShift = new BaselineShiftValue(shiftMultiplier);
            SpanAttributes spanStyle = new SpanAttributes(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, transform, localeList, background, decoration, shadow, platformStyle, drawStyle);
            int unsetValue = ParagraphDefaults.UNSET;
            ParagraphAttributes startParagraph = startStyle.paragraphStyle;
            // Int attributes are wrapped in value objects so lerpDiscrete can pick one side, then
            // unwrapped through .value.
            int startAlignValue = startParagraph.textAlign;
            AlignmentValue startAlignment = new AlignmentValue(startAlignValue);
            ParagraphAttributes endParagraph = endStyle.paragraphStyle;
            int endAlignValue = endParagraph.textAlign;
            int textAlign = ((AlignmentValue) SpanStyleLerp.lerpDiscrete(fraction, startAlignment, new AlignmentValue(endAlignValue))).value;
            int startDirectionValue = startParagraph.textDirection;
            DirectionValue startDirection = new DirectionValue(startDirectionValue);
            int endDirectionValue = endParagraph.textDirection;
            int textDirection = ((DirectionValue) SpanStyleLerp.lerpDiscrete(fraction, startDirection, new DirectionValue(endDirectionValue))).value;
            long lineHeight = SpanStyleLerp.lerpTextUnit(startParagraph.lineHeight, endParagraph.lineHeight, fraction);
            IndentValue startIndent = startParagraph.textIndent;
            // Null indents become NONE so that firstLine and restLine are always blended as text
            // units.
            if (startIndent == null) {
                startIndent = IndentValue.NONE;
            }
            IndentValue endIndent = endParagraph.textIndent;
            if (endIndent == null) {
                endIndent = IndentValue.NONE;
            }
            Object indentNone = IndentValue.NONE;
            long firstLine = SpanStyleLerp.lerpTextUnit(startIndent.firstLine, endIndent.firstLine, fraction);
            long restLine = SpanStyleLerp.lerpTextUnit(startIndent.restLine, endIndent.restLine, fraction);
            IndentValue textIndent = new IndentValue(firstLine, restLine);
            PlatformParagraphOptions platformParagraph = startParagraph.platformStyle;
            PlatformParagraphOptions endPlatformParagraph = endParagraph.platformStyle;
            // Paragraph platform options stay null only if both sides lack them; a single missing
            // side is replaced by DEFAULT.
            if (platformParagraph == null && endPlatformParagraph == null) {
                platformParagraph = null;
            } else {
                PlatformParagraphOptions defaultOptions = PlatformParagraphOptions.DEFAULT;
                if (platformParagraph == null) {
                    platformParagraph = defaultOptions;
                }
                if (endPlatformParagraph == null) {
                    endPlatformParagraph = defaultOptions;
                }
                boolean startPadding = platformParagraph.includeFontPadding;
                boolean endPadding = endPlatformParagraph.includeFontPadding;
                // The options are rebuilt from picked values only when includeFontPadding differs;
                // otherwise the start options, or DEFAULT, are kept as they are, including
                // emojiSupportMatch.
                if (startPadding != endPadding) {
                    int startEmojiValue = platformParagraph.emojiSupportMatch;
                    EmojiMatchValue startEmojiMatch = new EmojiMatchValue(startEmojiValue);
                    int endEmojiValue = endPlatformParagraph.emojiSupportMatch;
                    int emojiSupportMatch = ((EmojiMatchValue) SpanStyleLerp.lerpDiscrete(fraction, startEmojiMatch, new EmojiMatchValue(endEmojiValue))).value;
                    boolean includeFontPadding = (Boolean) SpanStyleLerp.lerpDiscrete(fraction, startPadding, endPadding);
                    platformParagraph = new PlatformParagraphOptions(includeFontPadding, emojiSupportMatch);
                }
            }
            LineHeightStyleValue lineHeightStyle = (LineHeightStyleValue) SpanStyleLerp.lerpDiscrete(fraction, startParagraph.lineHeightStyle, endParagraph.lineHeightStyle);
            int startLineBreakValue = startParagraph.lineBreak;
            LineBreakValue startLineBreak = new LineBreakValue(startLineBreakValue);
            int endLineBreakValue = endParagraph.lineBreak;
            int lineBreak = ((LineBreakValue) SpanStyleLerp.lerpDiscrete(fraction, startLineBreak, new LineBreakValue(endLineBreakValue))).value;
            int startHyphensValue = startParagraph.hyphens;
            HyphensValue startHyphens = new HyphensValue(startHyphensValue);
            int endHyphensValue = endParagraph.hyphens;
            int hyphens = ((HyphensValue) SpanStyleLerp.lerpDiscrete(fraction, startHyphens, new HyphensValue(endHyphensValue))).value;
            TextMotionValue textMotion = (TextMotionValue) SpanStyleLerp.lerpDiscrete(fraction, startParagraph.textMotion, endParagraph.textMotion);
            ParagraphAttributes paragraphStyle = new ParagraphAttributes(textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion);
            // Span and paragraph halves are combined into the single blended style.
            Modifier2 lerpedStyle = new Modifier2(spanStyle, paragraphStyle);
            // When the override flag is set, the color from the saver state replaces the lerped one.
            Modifier2 style = this.$overrideState ? Modifier2.copy$default(16777214, ((StyleState) this.$saver.getValue()).style, 0L, 0L, 0L, null, lerpedStyle, null, null, null) : lerpedStyle;
            // Flag argument 0 passes no changed bits to the drawing call.
            BackgroundContainer.draw(((StyleState) this.$super_paragraphStyle.getValue()).style, style, this.$override, composer, 0);
        }
        // Returns the Unit instance that Function2 callers expect from a composable body.
        return UnitResult.INSTANCE;
    }
}
