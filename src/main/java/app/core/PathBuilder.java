/*
 * Tracks a drawing cursor and a heading in degrees, and records straight moves as points plus
 * drawing operations. lineTo stores each target point in segments and queues a line operation in
 * operations, calling turnTo first so that any connecting arc comes before the line. applyTo
 * replays only the segments list, casting each entry to PathOperation and applying it with the
 * given matrix onto the Path. reset clears both lists and moves the cursor and origin back to x 0.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public float cursorX;
    public float cursorY;
    public float endHeading;
    public float heading;
    public float originX;
    public float originY;
    public final ArrayList operations = new ArrayList();
    public final ArrayList segments = new ArrayList();

    public PathBuilder() {
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void turnTo(float angle) {
        float currentHeading = this.heading;
        if (currentHeading != angle) {
            // Adding 360 before the modulo keeps the difference between 0 and 360: heading 270 to
            // angle 0 gives (0 - 270 + 360) % 360 = 90, while heading 0 to angle 270 gives 270.
            float sweep = ((angle - currentHeading) + 360.0f) % 360.0f;
            // Turns of more than half a circle add no connecting arc.
            if (sweep > 180.0f) {
                return;
            }
            float x = this.cursorX;
            float y = this.cursorY;
            ArcSegment arcSegment = new ArcSegment(x, y, x, y);
            float startHeading = this.heading;
            arcSegment.startAngle = startHeading;
            arcSegment.sweepAngle = sweep;
            this.operations.add(new ArcOperation(arcSegment));
            this.heading = angle;
        }
    }

    public final void applyTo(Matrix matrix, Path path) {
        ArrayList segments = this.segments;
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            ((PathOperation) segments.get(i)).applyTo(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        PathPoint pathPoint = new PathPoint();
        pathPoint.x = x;
        pathPoint.y = y;
        this.segments.add(pathPoint);
        // Built before the cursor moves, so the operation's start is the previous cursor position.
        LineOperation operation = new LineOperation(pathPoint, this.cursorX, this.cursorY);
        float startAngle = operation.getAngle() + 270.0f;
        float endAngle = operation.getAngle() + 270.0f;
        turnTo(startAngle);
        this.operations.add(operation);
        this.heading = endAngle;
        this.cursorX = x;
        this.cursorY = y;
    }

    public final void reset(float startY, float startHeading, float sweepAngle) {
        this.originX = 0.0f;
        this.originY = startY;
        this.cursorX = 0.0f;
        this.cursorY = startY;
        this.heading = startHeading;
        // Float % in Java keeps the sign of the left side, so 270 plus 180 gives 90, but a
        // negative sum stays negative.
        this.endHeading = (startHeading + sweepAngle) % 360.0f;
        this.segments.clear();
        this.operations.clear();
    }
}
