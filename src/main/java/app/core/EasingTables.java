/*
 * Precomputes a 101-entry lookup of a cubic Bézier easing curve sampled at evenly spaced x, and
 * answers queries by linear interpolation between neighbouring entries. The curve runs from (0,0)
 * to (1,1); its x control values are 0.175 and 0.35, and its y control values are 0.5 and 1.
 */
package app.core;

public abstract class EasingTables {

    /**
     * Entry i holds the curve's y where x equals i/100; entry 100 is fixed to 1.
     */
    public static final float[] progressTable = new float[101];

    static {
        float[] desiredXtable = new float[101];
        // Lower bounds carry over between iterations: the target progress only grows, so each
        // search can start where the previous one ended.
        float lowerTimeBound = 0.0f;
        float lowerProgressBound = 0.0f;
        float time;

        for (int i = 0; i < 100; i++) {
            float progress = (float) i / 100;

            // Bisect for the time at which the x curve reaches this progress.
            float upperTimeBound = 1f;
            do {
                time = lowerTimeBound + (upperTimeBound - lowerTimeBound) / 2f;
                float oneMinusTime = 1f - time;
                float timeSquared = time * time;
                float timeCubed = timeSquared * time;
                float cp1x = 0.175f;
                float cp2x = 0.35000002f;
                float progressBPoint = timeCubed;
                progressBPoint += 3f * time * oneMinusTime * (oneMinusTime * cp1x + time * cp2x);
                float error = progressBPoint - progress;
                // Bisection stops once x(t) is within 1e-5 of the target; for example, at t = 0.5,
                // x = 0.321875 and y = 0.6875.
                if (Math.abs(error) < 1e-5) break;
                if (error > 0) {
                    upperTimeBound = time;
                } else {
                    lowerTimeBound = time;
                }
            } while (true);

            {
                float oneMinusTime = 1f - time;
                float yp = 0.5f;
                float timeSquared = time * time;
                float timeCubed = timeSquared * time;
                float timeOfCompletion = timeCubed;
                timeOfCompletion += 3f * time * oneMinusTime * (oneMinusTime * yp + time);

                progressTable[i] = timeOfCompletion;

            }

            // Bisect for the time at which the y curve reaches this progress.
            upperTimeBound = 1f;
            do {
                time = lowerProgressBound + (upperTimeBound - lowerProgressBound) / 2f;
                float oneMinusTime = 1f - time;
                float timeSquared = time * time;
                float timeCubed = timeSquared * time;
                float yp = 0.5f;
                float timeOfCompletion = timeCubed;
                timeOfCompletion += 3f * time * oneMinusTime * (oneMinusTime * yp + time);
                float error = timeOfCompletion - progress;
                if (Math.abs(error) < 1e-5) break;
                if (error > 0) {
                    upperTimeBound = time;
                } else {
                    lowerProgressBound = time;
                }
            } while (true);

            {
                float oneMinusTime = 1f - time;
                float timeSquared = time * time;
                float timeCubed = timeSquared * time;
                float cp1x = 0.175f;
                float cp2x = 0.35000002f;
                float progressBPoint = timeCubed;
                progressBPoint += 3f * time * oneMinusTime * (oneMinusTime * cp1x + time * cp2x);

                // Holds x at the time y reaches i/100, the inverse of progressTable.
                desiredXtable[i] = progressBPoint;

            }

        }

        // The loop stops at 99, so the last entry of both tables is set directly to the endpoint
        // 1.
        desiredXtable[100] = 1f;
        progressTable[100] = 1f;

    }

    public static EasingPoint getEasing(float x) {
        float x2;
        float m2;
        // x is expected in [0,1]. 100x is truncated, so 0.255 uses the segment from entry 25 to
        // entry 26, while values below -0.01 give a negative index and throw.
        int x1_index = (int) (100 * x);

        if (x1_index < 100) {
            float x1 = (float) x1_index / 100;
            int x2_index = x1_index + 1;
            float y1 = progressTable[x1_index];
            float y2 = progressTable[x2_index];
            float x2r = (float) x2_index / 100;
            // The segment's rise is divided by its width of 0.01, and this slope is returned with
            // the interpolated value.
            m2 = (y2 - y1) / (x2r - x1);
            x2 = CommonHelpers.interpolate(x, x1, m2, y1);
        } else {
            // At x = 1 or beyond, the result is pinned to 1 with zero slope.
            x2 = 1f;
            m2 = 0.0f;
        }

        return new EasingPoint(x2, m2);
    }

}
