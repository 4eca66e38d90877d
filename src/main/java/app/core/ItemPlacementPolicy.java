/*
 * Decides whether an item fits on the current line of a layout and, when it does, builds a
 * placement from one of the two measurables held by the layout info. Offsets and sizes travel as
 * packed longs whose high and low 32-bit halves are read separately. canFit compares these halves
 * against the limits stored in the policy and retries on a fresh line through a recursive call
 * when the current one is full. createPlacement takes the FitResult from canFit and returns null
 * whenever nothing should be placed.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;

public final class ItemPlacementPolicy {
    public final int maxItems;
    public final LazyLayoutInfo layoutInfo;
    public final long origin;
    public final int minSize;
    public final int spacing;
    public final int padding;

    public ItemPlacementPolicy(int maxItems, LazyLayoutInfo layoutInfo, long origin, int minSize, int spacing, int padding) {
        this.maxItems = maxItems;
        this.layoutInfo = layoutInfo;
        this.origin = origin;
        this.minSize = minSize;
        this.spacing = spacing;
        this.padding = padding;
    }

    /**
     * Returns null when the fit disallows placement, when the layout type's ordinal is 0 or 1, or
     * when no measurable is chosen. Ordinals 2 and 3 use the first measurable for the first lane
     * and the second measurable otherwise.
     */
    public final ItemPlacement createPlacement(FitResult fit, boolean isFirstLane, int lane, int index, int offset, int count) {
        ItemPlacement placement;
        if (!fit.canPlace) {
            return null;
        }
        LazyLayoutInfo layout = this.layoutInfo;
        switch (Ordinals.ordinalOf(layout.type)) {
            case 0:
            case 1:
                placement = null;
                break;
            case 2:
            case 3:
                Measurable measurable;
                LayoutOffset offsetDevice;
                MeasuredItem placeable;
                if (isFirstLane) {
                    measurable = layout.firstMeasurable;
                    offsetDevice = layout.firstSize;
                    placeable = layout.firstItem;
                } else {
                    // Example: with lineCount 3 and itemCount 5, lane 2 with index 5 selects the
                    // second measurable, while lane 1 or index 4 selects none.
                    boolean isBottom = lane >= layout.lineCount - 1 && index >= layout.itemCount;
                    measurable = isBottom ? layout.secondMeasurable : null;
                    offsetDevice = layout.secondSize;
                    placeable = layout.secondItem;
                }
                if (measurable != null) {
                    NullChecks.checkNotNull(offsetDevice);
                    placement = new ItemPlacement(measurable, placeable, offsetDevice.value);
                    break;
                } else {
                    placement = null;
                    break;
                }
            default:
                // Any ordinal other than 0 to 3 is treated as an invalid state.
                throw new InvalidStateException(0);
        }
        if (placement == null) {
            return null;
        }
        boolean visible = false;
        // Visibility needs a non-negative lane and then either count 0, or an offset at least the
        // placement's high-half size together with count below maxItems. For example, offset 10,
        // high half 8, count 2 and maxItems 3 give true, but count 3 gives false.
        if (lane >= 0 && (count == 0 || !(offset - ((int) (placement.size >> 32)) < 0 || count >= this.maxItems))) {
            visible = true;
        }
        placement.visible = visible;
        return placement;
    }

    /**
     * Fits at once when there is no grid size, or when the type is not 1 and the
     * minSize-and-low-half test fails. Otherwise it checks whether the line is full and may retry
     * on a new line.
     */
    public final FitResult canFit(boolean isFirstLane, int lane, long gridMinsOffset, LayoutOffset gridSize, int constraint, int currentSize, int axisSpacing, boolean gapOwnerItem, boolean isAdditionalItem) {
        int dropSize = currentSize + axisSpacing;
        if (gridSize == null) {
            return new FitResult(true, true);
        }
        LazyLayoutInfo info = this.layoutInfo;
        long maxConstraint = gridSize.value;
        if (info.type == 1 || constraint < this.minSize && (((int) (gridMinsOffset & 0xFFFFFFFFL)) - ((int) (maxConstraint & 0xFFFFFFFFL)) >= 0)) {
            int sizePerItem = this.spacing;
            int mainAxisSpacing = this.padding;
            long origin = this.origin;
            int maxItemsInSpan = this.maxItems;
            // A non-zero lane is full once it reaches maxItems or once the high half of
            // gridMinsOffset is below the grid size's high half.
            boolean isSpanFull = lane != 0 && (lane >= maxItemsInSpan || ((((int) (gridMinsOffset >> 32)) - ((int) (maxConstraint >> 32))) < 0));
            if (isSpanFull) {
                if (gapOwnerItem) {
                    return new FitResult(true, true);
                }
                // On the retry line, the high half comes from Constraints2.maxWidth(origin) and
                // the low half drops by padding plus axisSpacing, while the grid's high half
                // shrinks by spacing. Recursive calls pass lane 0, so isSpanFull is false inside
                // them.
                long nextMins = LayoutOffset.pack(Constraints2.maxWidth(origin), ((int) (gridMinsOffset & 0xFFFFFFFFL)) - mainAxisSpacing - axisSpacing);
                long nextMaxs = LayoutOffset.pack(((int) (maxConstraint >> 32)) - sizePerItem, (int) (maxConstraint & 0xFFFFFFFFL));
                FitResult result = canFit(isFirstLane, 0, nextMins, new LayoutOffset(nextMaxs), constraint + 1, dropSize, 0, true, false);
                return new FitResult(true, result.canPlace);
            }
            // Example: axisSpacing 4, a grid low half of 12 and currentSize 20 give newSize 32.
            int newSize = Math.max(axisSpacing, (int) (maxConstraint & 0xFFFFFFFFL)) + currentSize;
            LayoutOffset newGridSize = isAdditionalItem ? null : info.indicatorSize(isFirstLane, constraint, newSize);
            // Example: mins high 100, grid high 60, spacing 8 and new grid high 40 give 100 - 60 -
            // 8 - 40 = -8, so the item moves to a new line.
            if (newGridSize != null && (lane + 1 >= maxItemsInSpan || (((((int) (gridMinsOffset >> 32)) - ((int) (maxConstraint >> 32))) - sizePerItem) - ((int) (newGridSize.value >> 32))) < 0)) {
                if (isAdditionalItem) {
                    return new FitResult(true, true);
                }
                long nextMins = LayoutOffset.pack(Constraints2.maxWidth(origin), ((int) (gridMinsOffset & 0xFFFFFFFFL)) - mainAxisSpacing - Math.max(axisSpacing, (int) (maxConstraint & 0xFFFFFFFFL)));
                // This retry marks the item as additional, so the nested call asks for no further
                // indicator size, which bounds the recursion.
                FitResult result = canFit(false, 0, nextMins, newGridSize, constraint + 1, newSize, 0, true, true);
                return new FitResult(result.canPlace, result.canPlace);
            }
            // There is no room on this line and no line break was taken, so both flags are false.
            return new FitResult(false, false);
        }
        return new FitResult(true, true);
    }
}
