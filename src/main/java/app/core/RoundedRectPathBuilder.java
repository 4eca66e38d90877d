package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.CornerSize;

/**
 * Builds a rounded-rect outline from four corner paths and four edges. Scratch paths, matrices and
 * arrays are reused across calls, so one instance must not be used by two threads at once.
 */
public final class RoundedRectPathBuilder {
    public final boolean edgeClipEnabled = true;

    public final PathBuilder[] cornerPaths = new PathBuilder[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path interiorPath = new Path();

    public final PathBuilder edge = new PathBuilder();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path edgeScratchPath = new Path();
    public final Path intersectScratchPath = new Path();

    public RoundedRectPathBuilder() {
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new PathBuilder();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Calculates the path points for each corner and edge of the given bounds using the provided shape spec,
     * interpolation, and bounds. The resulting path points are stored in the given Path object.
     * Optionally, a listener can be provided to receive callbacks for each corner and edge path created.
     *
     * @param shapeSpec the shape spec defining the shape of the corners and edges
     * @param interpolation the interpolation value to use for the shape of the corners and edges
     * @param bounds the bounds of the rectangle
     * @param listener the listener for receiving callbacks for each corner and edge path created,
     *                 or null to not receive any callbacks
     * @param pathDst the Path object to store the resulting path points
     */
    public void buildPath(
            @NonNull ShapeSpec shapeSpec,
            float interpolation,
            @NonNull RectF bounds,
            @Nullable CornerPathListener listener,
            @NonNull Path pathDst) {
        // All paths are cleared first. interiorPath holds the bounds rectangle and is subtracted
        // from any clipped edge.
        pathDst.rewind();
        edgePath.rewind();
        interiorPath.rewind();
        interiorPath.addRect(bounds, Path.Direction.CW);

        // Corners go clockwise from the top-right: 0 top-right, 1 bottom-right, 2 bottom-left, 3
        // top-left.
        for (int index = 0; index < 4; index++) {
            CornerSize cornerSize;
            switch (index) {
                case 1:
                    cornerSize = shapeSpec.bottomRightCornerSize;
                    break;
                case 2:
                    cornerSize = shapeSpec.bottomLeftCornerSize;
                    break;
                case 3:
                    cornerSize = shapeSpec.topLeftCornerSize;
                    break;
                case 0:
                default:
                    cornerSize = shapeSpec.topRightCornerSize;
                    break;
            }

            CornerTreatment cornerTreatment;
            switch (index) {
                case 1:
                    cornerTreatment = shapeSpec.bottomRightCorner;
                    break;
                case 2:
                    cornerTreatment = shapeSpec.bottomLeftCorner;
                    break;
                case 3:
                    cornerTreatment = shapeSpec.topLeftCorner;
                    break;
                case 0:
                default:
                    cornerTreatment = shapeSpec.topRightCorner;
                    break;
            }

            final PathBuilder pathBuilder = cornerPaths[index];
            cornerTreatment.getClass();
            float size = cornerSize.getCornerSize(bounds);
            cornerTreatment.getCornerPath(interpolation, size, pathBuilder);

            // Rotations are 90, 180, 270 and 0 degrees for corners 0 to 3. They turn the shared
            // local corner shape to face its corner.
            float rotation = (float)((index + 1) % 4 * 90);
            cornerTransforms[index].reset();
            switch (index) {
                case 1:
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    tempPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    tempPoint.set(bounds.left, bounds.top);
                    break;
                case 0:
                default:
                    tempPoint.set(bounds.right, bounds.top);
                    break;
            }

            // With translate and then preRotate, points are rotated about the local origin first
            // and only then moved onto the corner point.
            cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
            cornerTransforms[index].preRotate(rotation);
            final PathBuilder cp = this.cornerPaths[index];
            tempPoints[0] = cp.cursorX;
            tempPoints[1] = cp.cursorY;
            cornerTransforms[index].mapPoints(tempPoints);
            // Each edge starts where its corner path ends (the mapped cursor) and uses the same
            // rotation.
            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
            edgeTransforms[index].preRotate(rotation);
        }

        int index;
        for (index = 0; index < 4; index = index + 1) {
            final PathBuilder pb = this.cornerPaths[index];
            tempPoints[0] = pb.originX;
            tempPoints[1] = pb.originY;
            cornerTransforms[index].mapPoints(tempPoints);
            // The first corner's start opens the outline; each later corner joins the previous
            // edge with a straight line.
            if (index == 0) {
                pathDst.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                pathDst.lineTo(tempPoints[0], tempPoints[1]);
            }

            cornerPaths[index].applyTo(cornerTransforms[index], pathDst);
            if (listener != null) {
                listener.onCornerPathCreated(cornerPaths[index], cornerTransforms[index], index);
            }

            int nextIndex = (index + 1) % 4;
            final PathBuilder pb2 = this.cornerPaths[index];
            tempPoints[0] = pb2.cursorX;
            tempPoints[1] = pb2.cursorY;
            cornerTransforms[index].mapPoints(tempPoints);
            final PathBuilder pb3 = this.cornerPaths[nextIndex];
            tempPoints2[0] = pb3.originX;
            tempPoints2[1] = pb3.originY;
            cornerTransforms[nextIndex].mapPoints(tempPoints2);
            // The edge spans the gap from this corner's end to the next corner's start, shortened
            // by 0.001 and clamped at 0. For example, a gap of 100 gives 99.999, and touching
            // corners give 0.
            float lineLength = Math.max(
                    (float)Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]) - 0.001f, 0f);

            final PathBuilder pb4 = this.cornerPaths[index];
            tempPoints[0] = pb4.cursorX;
            tempPoints[1] = pb4.cursorY;
            cornerTransforms[index].mapPoints(tempPoints);
            float edgeOffset = index != 1 && index != 3
                ? Math.abs(bounds.centerY() - tempPoints[1]) : Math.abs(bounds.centerX() - tempPoints[0]);

            // The edge is drawn locally as a straight line along x from the origin; edgeTransforms
            // places it.
            edge.reset(0, 270, 0);
            Object edgeTreatment;
            switch (index) {
                case 1:
                    edgeTreatment = shapeSpec.bottomEdge;
                    break;
                case 2:
                    edgeTreatment = shapeSpec.leftEdge;
                    break;
                case 3:
                    edgeTreatment = shapeSpec.topEdge;
                    break;
                case 0:
                default:
                    edgeTreatment = shapeSpec.rightEdge;
                    break;
            }

            edgeTreatment.getClass();
            edge.lineTo(lineLength, 0);

            edgeScratchPath.reset();
            edge.applyTo(edgeTransforms[index], edgeScratchPath);
            // hasVisibleIntersection replaces edgeScratchPath with the overlap, so the second
            // check runs on what the first one left. A visibly overlapping edge goes into edgePath
            // and is merged at the end instead of continuing the outline.
            if (edgeClipEnabled
                    && (hasVisibleIntersection(edgeScratchPath, index)
                    || hasVisibleIntersection(edgeScratchPath, nextIndex))) {
                edgeScratchPath.op(edgeScratchPath, interiorPath, Path.Op.DIFFERENCE);
                final PathBuilder pb5 =
                    edge;
                tempPoints[0] = pb5.originX;
                tempPoints[1] = pb5.originY;
                edgeTransforms[index].mapPoints(tempPoints);
                edgePath.moveTo(tempPoints[0], tempPoints[1]);
                edge.applyTo(edgeTransforms[index], edgePath);
            } else {
                edge.applyTo(edgeTransforms[index], pathDst);
            }

            if (listener != null) {
                listener.onEdgePathCreated(edge, edgeTransforms[index], index);
            }
        }

        // Both paths are closed before the union. The union is skipped when no edge was set aside.
        pathDst.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            pathDst.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Checks if there is a visible intersection between the given edge path and the corner path at
     * the specified cornerIndex. The edge path is replaced by the intersection. A visible intersection
     * is one whose bounds are not empty or larger than 1 pixel in both dimensions.
     *
     * @param edgePath    the edge path to check for intersection with the corner path
     * @param cornerIndex the index of the corner path to check for intersection with
     * @return true if there is a visible intersection, false otherwise
     */
    public boolean hasVisibleIntersection(final Path edgePath, int cornerIndex) {
        // The corner is drawn in its final position so that it overlaps the edge in the same
        // coordinates.
        intersectScratchPath.reset();
        cornerPaths[cornerIndex].applyTo(cornerTransforms[cornerIndex], intersectScratchPath);
        RectF bounds = new RectF();
        edgePath.computeBounds(bounds, true);
        intersectScratchPath.computeBounds(bounds, true);
        // This changes the caller's path: afterwards edgePath holds only the overlap.
        edgePath.op(intersectScratchPath, Path.Op.INTERSECT);

        edgePath.computeBounds(bounds, true);
        // Only the bounds computed after the intersection count. Any non-empty overlap returns
        // true, because empty bounds never have both sides above 1.
        return !bounds.isEmpty() || (bounds.width() > 1f && bounds.height() > 1f);
    }
}
