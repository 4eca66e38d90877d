/*
 * Lays out a group of child widgets inside the constraint solver, either as chains or as a grid.
 * It also sizes single widgets whose dimension behaviour is 3 from a ratio or a bias.
 * applyToSystem picks a mode by chainMode: mode 0 applies the first ChainHandler, mode 1 applies
 * each handler with its index, and mode 2 links the horizontal and vertical chain-head arrays to
 * this group's anchors and to each other, then pins each visible grid cell to its row and column
 * heads. The two resolve methods call measureWidget, which fills one shared MeasureRequest and
 * copies the measured size back.
 */
package app.core;

import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure$Measurer;

import java.util.ArrayList;

public final class ConstraintChainSolver extends WidgetGroupBase {
    public int horizontalCount;
    public int verticalCount;
    /**
     * When 1, grid cells are indexed by col + row * countY instead of row + col * countX.
     */
    public int orientation;
    public float chainWeightX;
    public float chainWeightY;
    public int wrapWidth;
    public int wrapHeight;
    /**
     * Two entries: [0] is how many horizontal chain heads applyToSystem walks, [1] how many
     * vertical ones.
     */
    public int[] chainSizes;
    /**
     * Cell widgets addressed by the row and column index computed in applyToSystem; gridCount
     * bounds the reset loop, while the cell loop checks the array length.
     */
    public WidgetNode[] gridWidgets;
    public int gridCount;
    public WidgetNode[] horizontalChains;
    public WidgetNode[] verticalChains;
    /**
     * Cleared at the end of every applyToSystem call, whatever the mode.
     */
    public boolean dirty;
    public int averageStyle;
    public int horizontalGap;
    public int verticalGap;
    /**
     * Selects the applyToSystem branch (0, 1 or 2); any other value adds no chain constraints but
     * still clears dirty.
     */
    public int chainMode;
    /**
     * ChainHandler objects used by modes 0 and 1.
     */
    public ArrayList chainWidgets;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public float horizontalBias;
    public float verticalBias;
    public int horizontalDimension;
    public BasicMeasure$Measurer measurer;
    /**
     * One request object reused by every measureWidget call, so each call overwrites the inputs
     * and outputs of the previous one.
     */
    public MeasureRequest measureResult;
    public int verticalDimension;
    public int horizontalMatchStyle;
    public int verticalMatchStyle;
    public float horizontalWeight;
    public float verticalWeight;
    public int leftPadding;
    public int rightPadding;
    public int horizontalPadding;
    public int topPadding;
    public int bottomPadding;
    public int verticalPadding;

    

    /**
     * Returns a height for the widget. It is the current height unless behaviours[1] is 3;
     * otherwise horizontalBehavior chooses the value. A null widget yields 0.
     */
    public final int resolveHorizontalSize(WidgetNode extractor, int width) {
        if (extractor == null) {
            return 0;
        }
        int[] behaviours = extractor.dimensionBehaviours;
        if (behaviours[1] != 3) {
            return extractor.getHeight();
        } else if (extractor.horizontalBehavior == 0) {
            return 0;
        } else {
            if (extractor.horizontalBehavior == 2) {
                // Height follows the ratio times the given width, truncated: a ratio of 0.5 and a
                // width of 201 give 100. The widget is remeasured only when its height differs.
                int intrinsicHeight = (int) (extractor.dimensionRatio * ((float) width));
                if (intrinsicHeight != extractor.getHeight()) {
                    measureWidget(extractor, behaviours[0], extractor.getWidth(), 1, intrinsicHeight);
                }
                return intrinsicHeight;
            } else if (extractor.horizontalBehavior == 1) {
                return extractor.getHeight();
            } else {
                if (extractor.horizontalBehavior == 3) {
                    // Rounds width times bias to the nearest integer: a width of 101 and a bias of
                    // 0.5 give 50.5 + 0.5, truncated to 51.
                    return (int) ((((float) extractor.getWidth()) * extractor.bias) + 0.5f);
                }
                return extractor.getHeight();
            }
        }
    }

    /**
     * Mirror of resolveHorizontalSize that returns a width. It is the current width unless
     * behaviours[0] is 3; otherwise verticalBehavior chooses the value. A null widget yields 0.
     */
    public final int resolveVerticalSize(WidgetNode extractor, int height) {
        if (extractor == null) {
            return 0;
        }
        int[] behaviours = extractor.dimensionBehaviours;
        if (behaviours[0] != 3) {
            return extractor.getWidth();
        } else if (extractor.verticalBehavior == 0) {
            return 0;
        } else {
            if (extractor.verticalBehavior == 2) {
                // Width is inverseRatio times height, truncated. The remeasure uses horizontal
                // behaviour 1 with the new width and keeps the vertical behaviour and height.
                int intrinsicWidth = (int) (extractor.inverseRatio * ((float) height));
                if (intrinsicWidth != extractor.getWidth()) {
                    measureWidget(extractor, 1, intrinsicWidth, behaviours[1], extractor.getHeight());
                }
                return intrinsicWidth;
            } else if (extractor.verticalBehavior == 1) {
                return extractor.getWidth();
            } else {
                if (extractor.verticalBehavior == 3) {
                    // Same rounding as the horizontal case, but from height: a height of 40 and a
                    // bias of 0.25 give 10.5, truncated to 10.
                    return (int) ((((float) extractor.getHeight()) * extractor.bias) + 0.5f);
                }
                return extractor.getWidth();
            }
        }
    }

    /**
     * Passes the horizontal and vertical behaviour and dimension pairs to the measurer, then
     * writes the measured width, height and baseline onto the widget. The measure call needs a
     * non-null measurer from this group or its parent.
     */
    public final void measureWidget(WidgetNode extractor, int horizontalBehavior, int minimumDimension, int m1, int m2) {
        // borrow the measurer from the enclosing container when none is set
        while (this.measurer == null && this.parent != null) {
            this.measurer = ((ContainerWidget) this.parent).measurer;
        }
        MeasureRequest request = this.measureResult;
        request.horizontalBehaviour = horizontalBehavior;
        request.verticalBehaviour = m1;
        request.horizontalDimension = minimumDimension;
        request.verticalDimension = m2;
        this.measurer.measure(extractor, request);
        extractor.setWidth(request.measuredWidth);
        extractor.setHeight(request.measuredHeight);
        extractor.hasBaseline = request.measuredHasBaseline;
        extractor.baseline = request.measuredBaseline;
        // hasBaseline ends up true only for a positive baseline, replacing the flag the measurer
        // reported; a baseline of 0 counts as none.
        extractor.hasBaseline = extractor.baseline > 0;
    }

    @Override
    public final void updateConstraints(ContainerWidget container) {
        for (int i = 0; i < childCount; i++) {
            WidgetNode widget = childWidgets[i];
        }
    }

    @Override
    public final void applyToSystem(androidx.constraintlayout.solver.b system) {
        super.applyToSystem(system);
        // With no parent, the layout is treated as left to right.
        boolean isRtl = this.parent != null ? ((ContainerWidget) this.parent).rtl : false;
        int count;
        switch (chainMode) {
            case 0: {
                // Only the first handler is applied, with index 0 and flagged as last.
                if (chainWidgets.size() > 0) {
                    ((ChainHandler) chainWidgets.get(0)).apply(0, isRtl, true);
                }
                break;
            }

            case 1: {
                count = chainWidgets.size();
                for (int x = 0; x < count; x++) {
                    ChainHandler handler = (ChainHandler) chainWidgets.get(x);
                    // The third argument is true only for the final handler; with 3 handlers, that
                    // is only x = 2.
                    handler.apply(x, isRtl, x == count - 1);
                }
                break;
            }

            case 2: {
                // Grid mode needs all three arrays; if any is null, no grid constraints are added.
                if (chainSizes == null || horizontalChains == null || verticalChains == null) {
                    break;
                }
                for (int i = 0; i < gridCount; i++) {
                    WidgetNode widget = gridWidgets[i];
                    // Resets each of the first gridCount cell widgets before any connections are
                    // made.
                    widget.reset();
                }
                int countX = chainSizes[0];
                int countY = chainSizes[1];
                WidgetNode previous = null;
                for (int x = 0; x < countX; x++) {
                    // In RTL the heads are visited from the end: with countX 3, x = 0 reads index
                    // 2, and that widget gets the left anchor and the chain style.
                    int rx = isRtl ? (countX - x - 1) : x;
                    WidgetNode widget = horizontalChains[rx];
                    // Null slots and widgets with visibility 8 are skipped and do not become
                    // previous.
                    if (widget == null || widget.visibility == 8) {
                        continue;
                    }
                    ConnectionAnchor left = widget.leftAnchor;
                    if (x == 0) {
                        widget.connect(left, leftAnchor, leftPadding);
                        widget.horizontalChainStyle = horizontalChainStyle;
                        widget.horizontalBias = horizontalBias;
                    }
                    if (x == countX - 1) {
                        widget.connect(widget.rightAnchor, rightAnchor, rightPadding);
                    }
                    // Links adjacent heads both ways, using horizontalGap as the margin after the
                    // previous widget's right edge.
                    if (previous != null) {
                        widget.connect(left, previous.rightAnchor, horizontalGap);
                        previous.connect(previous.rightAnchor, left, 0);
                    }
                    previous = widget;
                }
                for (int y = 0; y < countY; y++) {
                    WidgetNode widget = verticalChains[y];
                    if (widget == null || widget.visibility == 8) {
                        continue;
                    }
                    ConnectionAnchor top = widget.topAnchor;
                    if (y == 0) {
                        widget.connect(top, topAnchor, topPadding);
                        widget.verticalChainStyle = verticalChainStyle;
                        widget.verticalBias = verticalBias;
                    }
                    if (y == countY - 1) {
                        widget.connect(widget.bottomAnchor, bottomAnchor, bottomPadding);
                    }
                    // Adjacent vertical heads are linked both ways, using verticalGap as the top
                    // margin.
                    if (y > 0) {
                        widget.connect(top, previous.bottomAnchor, verticalGap);
                        previous.connect(previous.bottomAnchor, top, 0);
                    }
                    previous = widget;
                }
                for (int row = 0; row < countX; row++) {
                    for (int col = 0; col < countY; col++) {
                        // cells are laid out column by column unless orientation is 1
                        int i = row + col * countX;
                        // With countX 3 and countY 2, row 1 and col 1 give index 1 + 1*3 = 4, or 1
                        // + 1*2 = 3 when orientation is 1.
                        if (orientation == 1) {
                            i = col + row * countY;
                        }
                        // Indexes past the end of gridWidgets are skipped, so a partly filled grid
                        // is accepted.
                        if (i < gridWidgets.length) {
                            WidgetNode widget = gridWidgets[i];
                            if (widget == null || widget.visibility == 8) {
                                continue;
                            }
                            WidgetNode h = horizontalChains[row];
                            WidgetNode v = verticalChains[col];
                            // A cell that is its own row or column head is not tied to itself;
                            // other cells take the head's left and right edges, or its top and
                            // bottom edges.
                            if (widget != h) {
                                widget.connect(widget.leftAnchor, h.leftAnchor, 0);
                                widget.connect(widget.rightAnchor, h.rightAnchor, 0);
                            }
                            if (widget != v) {
                                widget.connect(widget.topAnchor, v.topAnchor, 0);
                                widget.connect(widget.bottomAnchor, v.bottomAnchor, 0);
                            }
                        }
                    }
                }
                break;
            }
        }
        dirty = false;
    }

}
