/*
 * Snaps a RecyclerView so the child nearest its center ends up centered. findCenterView picks the
 * child whose decorated center is closest to the padded container's center on one axis.
 * calculateDistanceToFinalSnap measures a view's offset from that center on each axis, and
 * snapToClosestView combines the two and scrolls. Orientation helpers are cached per axis and
 * rebuilt when the layout manager changes; recyclerView must be set, or snapping does nothing.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class SnapCenterHelper extends FlingHandler {

    public RecyclerView recyclerView;
    public final SnapScrollListener scrollListener = new SnapScrollListener(this);

    public final int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            // A positive distance means the view's center lies past the container's center.
            out[0] = distanceToCenter(view, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(view, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    /** Scrolls smoothly so that the child closest to the center ends up centered. */
    public final void snapToClosestView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View view;
                // Vertical scrolling takes precedence when both axes scroll. Only the choice of
                // view uses one axis; the distance is still computed for both.
                if (layoutManager.canScrollVertically()) {
                    view = findCenterView(layoutManager, getVerticalHelper(layoutManager));
                } else if (layoutManager.canScrollHorizontally()) {
                    view = findCenterView(layoutManager, getHorizontalHelper(layoutManager));
                } else {
                    view = null;
                }
                if (view != null) {
                    int[] distance = calculateDistanceToFinalSnap(layoutManager, view);
                    int dx = distance[0];
                    // No scroll is issued when the view is already centered on both axes.
                    if (dx != 0 || distance[1] != 0) {
                        this.recyclerView.Y(dx, distance[1], false);
                    }
                }
            }
        }
    }

    public static int distanceToCenter(View view, LayoutOrientationHelper orientationHelper) {
        final int childStart = orientationHelper.getDecoratedStart(view);
        final int childCenter = childStart + orientationHelper.getDecoratedMeasurement(view) / 2;
        final int containerStart = orientationHelper.getStartAfterPadding();
        // For example, padding start 10 and total space 200 give a container center of 110. A
        // child starting at 50 with size 40 has its center at 70, so the distance is −40.
        final int containerCenter = containerStart + orientationHelper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

    public static View findCenterView(@NonNull RecyclerView.LayoutManager layoutManager, LayoutOrientationHelper orientationHelper) {
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int containerStart = orientationHelper.getStartAfterPadding();
        final int containerCenter = containerStart + orientationHelper.getTotalSpace() / 2;
        // On equal distances the earlier child wins, because only a strictly smaller distance
        // replaces the current choice.
        int minDistance = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = orientationHelper.getDecoratedStart(child);
            final int childSize = orientationHelper.getDecoratedMeasurement(child);
            final int childCenter = childStart + childSize / 2;
            final int distance = Math.abs(childCenter - containerCenter);

            if (distance < minDistance) {
                minDistance = distance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Nullable
    public AxisOrientationHelper verticalHelper;

    @NonNull
    public final LayoutOrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Rebuilt when the layout manager differs, since each helper is bound to the manager it
        // was created with.
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new AxisOrientationHelper(layoutManager, LinearLayout.VERTICAL);
        }
        return verticalHelper;
    }

    @Nullable
    public AxisOrientationHelper horizontalHelper;

    @NonNull
    public final LayoutOrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new AxisOrientationHelper(layoutManager, LinearLayout.HORIZONTAL);
        }
        return horizontalHelper;
    }
}
