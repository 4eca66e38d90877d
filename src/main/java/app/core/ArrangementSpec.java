/*
 * Lays out children for Compose rows or columns by picking one of four ArrangementPlacer routines
 * from the type code. The direction-aware arrange passes true as the last argument of that routine
 * for any layout direction other than Ltr. The overload without a direction always passes false.
 * getSpacing returns spacing, which the constructor sets to 0 for every type.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical;
import androidx.compose.ui.unit.Density;

public final class ArrangementSpec implements Arrangement$HorizontalOrVertical {
    public final float spacing;
    public final int type;

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Type 0 calls placeCenter, 1 calls placeStart, 2 calls placeEnd, and any other value
        // falls to placeSpaced. For example, type 7 is placed as spaced.
        switch (this.type) {
            case 0:
                // Only Ltr passes false, so every other direction value is treated the same as
                // right-to-left.
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementPlacer.placeCenter(totalSize, sizes, outPositions, false);
                } else {
                    ArrangementPlacer.placeCenter(totalSize, sizes, outPositions, true);
                }
                return;
            case 1:
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementPlacer.placeStart(totalSize, sizes, outPositions, false);
                } else {
                    ArrangementPlacer.placeStart(totalSize, sizes, outPositions, true);
                }
                return;
            case 2:
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementPlacer.placeEnd(totalSize, sizes, outPositions, false);
                } else {
                    ArrangementPlacer.placeEnd(totalSize, sizes, outPositions, true);
                }
                return;
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementPlacer.placeSpaced(totalSize, sizes, outPositions, false);
                } else {
                    ArrangementPlacer.placeSpaced(totalSize, sizes, outPositions, true);
                }
        }
    }

    @Override
    public float getSpacing_D9Ej5fM() {
        return this.spacing;
    }

	public String toString() {
        switch (this.type) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            default:
                return "";
        }
    }

    /**
     * type keeps i as given, even outside 0 to 2, and arrange sends such values to placeSpaced.
     * All four constructor branches assign the same spacing.
     */
    public ArrangementSpec(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.spacing = 0;
                break;
            case 2:
                this.spacing = 0;
                break;
            case 3:
                this.spacing = 0;
                break;
            default:
                this.spacing = 0;
                break;
        }
    }

    @Override
    public void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        switch (this.type) {
            case 0:
                ArrangementPlacer.placeCenter(totalSize, sizes, outPositions, false);
                return;
            case 1:
                ArrangementPlacer.placeStart(totalSize, sizes, outPositions, false);
                return;
            case 2:
                ArrangementPlacer.placeEnd(totalSize, sizes, outPositions, false);
                return;
            default:
                ArrangementPlacer.placeSpaced(totalSize, sizes, outPositions, false);
        }
    }
}
