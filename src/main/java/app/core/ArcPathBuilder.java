/*
 * Draws a corner as one straight segment whose length scales with size times interpolation.
 */
package app.core;

public final class ArcPathBuilder extends CornerTreatmentBase {
    // Cuts the corner with a straight line instead of an arc.
    @Override // app.core.CornerTreatmentBase
    public final void getCornerPath(float interpolation, float size, PathBuilder pathBuilder) {
        pathBuilder.reset(size * interpolation, 180.0f, 90.0f);
        double radians = Math.toRadians(0.0f);
        double radians2 = Math.toRadians(90.0f);
        double sizeValue = size;
        double interpolationValue = interpolation;
        // sin 90° is 1 and sin 0° is 0, so the segment ends at (size·interpolation, 0); size 10
        // with interpolation 0.5 gives reset(5, 180, 90) and then lineTo(5, 0).
        pathBuilder.lineTo((float) (Math.sin(radians2) * sizeValue * interpolationValue), (float) (Math.sin(radians) * sizeValue * interpolationValue));
    }
}
