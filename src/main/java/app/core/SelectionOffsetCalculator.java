/*
 * Computes which edge of a word a selection handle snaps to. It takes the word boundary around
 * startOffset and clamps both ends to the line given by the lazy lineNumber. It then maps one end
 * to a selection offset. If endOffset already sits on one edge, the opposite edge is chosen.
 * Otherwise the choice depends on the handle kind, whether the handles have crossed, and where
 * startOffset falls within the word.
 */
package app.core;

import androidx.compose.foundation.text.selection.SelectionLayout;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SelectionOffsetCalculator extends LambdaBase implements Function0 {
    public final int $endOffset;
    public final SelectionLayout $layout;
    public final Lazy $lineNumber;
    public final SelectionState $selection;
    public final int $startOffset;

    public SelectionOffsetCalculator(SelectionState selection, int startOffset, int endOffset, SelectionLayout layout, Lazy lineNumber) {
        super(0);
        this.$selection = selection;
        this.$startOffset = startOffset;
        this.$endOffset = endOffset;
        this.$layout = layout;
        this.$lineNumber = lineNumber;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy here computes the line number on first use.
        int lineNumber = ((Number)this.$lineNumber.getValue()).intValue();
        boolean startHandle = this.$layout.isStartHandle();
        boolean crossed = this.$layout.getCrossStatus() == CrossState.CROSSED;

        SelectionState selection = this.$selection;
        TextLayoutInfo textLayout = selection.textLayout;
        int startOffset = this.$startOffset;
        long boundary = textLayout.getWordBoundary(startOffset);
        int sentinel = TextRangeUtils.sentinel;
        // The boundary packs its start in the high 32 bits and its end in the low 32 bits. For
        // example, a word spanning 4..9 arrives as (4L << 32) | 9.
        int boundaryStart = (int)(boundary >> 32);
        TextLayoutInfo layout = selection.textLayout;
        int startLine = layout.getLineForOffset(boundaryStart);
        LineInfo lines = layout.lines;
        // clamp the boundary start to the requested line
        if (startLine != lineNumber) {
            int lineCount = lines.lineCount;
            if (lineNumber >= lineCount) {
                boundaryStart = layout.getLineStart(lineCount - 1);
            } else {
                boundaryStart = layout.getLineStart(lineNumber);
            }
        }

        int boundaryEnd = (int)(boundary & 4294967295L);
        // clamp the boundary end to the requested line
        if (layout.getLineForOffset(boundaryEnd) != lineNumber) {
            int lineCount = lines.lineCount;
            if (lineNumber >= lineCount) {
                boundaryEnd = layout.getLineEnd(lineCount - 1, false);
            } else {
                boundaryEnd = layout.getLineEnd(lineNumber, false);
            }
        }

        int endOffset = this.$endOffset;
        // When endOffset equals one edge, the other edge is returned, so the word is never reduced
        // to the offset the selection already ends on.
        if (boundaryStart == endOffset) {
            return selection.offsetAt(boundaryEnd);
        } else if (boundaryEnd == endOffset) {
            return selection.offsetAt(boundaryStart);
        } else {
            boolean useEnd;
            // The strict and non-strict comparisons decide ties. With boundary 4..9 and
            // startOffset 6, the XOR-true branch tests 6 > 9 and returns 4, while the other branch
            // tests 6 >= 4 and returns 9.
            if (startHandle ^ crossed) {
                useEnd = startOffset > boundaryEnd;
            } else {
                useEnd = startOffset >= boundaryStart;
            }

            return selection.offsetAt(useEnd ? boundaryEnd : boundaryStart);
        }
    }
}
