/*
 * Wraps an AlignmentLine as an AlignmentLineProvider whose position is read straight from the
 * measured Placeable; two instances are equal, and hash alike, exactly when their lines are equal.
 */
package app.core;

public final class AlignmentLineValue extends AlignmentLineProvider {
    public final AlignmentLine alignmentLine;

    public AlignmentLineValue(AlignmentLine alignmentLine) {
        this.alignmentLine = alignmentLine;
    }

    @Override
    public final int calculateAlignmentLinePosition(Placeable placeable) {
        // Returns whatever value the placeable reports for this line, with no fallback or offset
        // applied.
        return placeable.get(this.alignmentLine);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlignmentLineValue)) {
            return false;
        }
        AlignmentLineValue alignmentLineValue = (AlignmentLineValue) obj;
        if (!Intrinsics.areEqual(this.alignmentLine, alignmentLineValue.alignmentLine)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.alignmentLine.hashCode();
    }

    @Override
    public final String toString() {
        return "Value(alignmentLine=" + this.alignmentLine + ")";
    }
}
