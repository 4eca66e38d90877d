/*
 * Immutable record of a scroll-capture node with its depth, its viewport bounds in window
 * coordinates and its layout coordinates.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class ScrollCaptureCandidate {

    public final LayoutCoordinates coordinates;
    public final int depth;

    public final ScrollCaptureNode node;

    public final Rect2 viewportBoundsInWindow;

    /**
     * coordinates is taken as NodeCoordinates but stored as LayoutCoordinates.
     */
    public ScrollCaptureCandidate(ScrollCaptureNode node, int i, Rect2 viewportBoundsInWindow, NodeCoordinates coordinates) {
        this.node = node;
        this.depth = i;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    public String toString() {
        // Lists all four fields in a form such as ScrollCaptureCandidate(node=..., depth=2, ...).
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
