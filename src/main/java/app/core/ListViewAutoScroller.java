/*
 * Scrolls a ListView automatically while a touch rests near its top or bottom edge. onTouch feeds
 * each event to handleTouch, which turns the touch position into target velocities through
 * computeVelocity and computeEdgeFraction and stores them in the shared ScrollAnimator. If the
 * list can still move, handleTouch starts a TaskRunner on the target view. Release or cancel calls
 * stopScroll, which either clears the scrolling flag or records a ramp-down point. The listener
 * never consumes events, so the list keeps its normal touch handling.
 */
package app.core;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public final class ListViewAutoScroller implements View.OnTouchListener {
    /**
     * Delay before the first scroll of a gesture starts, so a short tap does not begin scrolling
     * at once.
     */
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public TaskRunner scrollRunnable;
    public boolean enabled;
    /**
     * Set when a scroll is started; while it is true, stopScroll only clears scrolling and records
     * no ramp-down.
     */
    public boolean activeSession;
    public final int delay;
    public final int edgeType;
    public final AccelerateInterpolator interpolator;
    public final View target;
    public final float[] maximumEdges;
    public final float[] maximumVelocity;
    public final float[] minimumVelocity;
    public final float[] relativeEdges;
    public final float[] relativeVelocity;
    public final ScrollAnimator scrollState;
    public final ListView listView;
    public boolean scrolling;
    public boolean handled;
    public boolean pressed;
    {
        ScrollAnimator state = new ScrollAnimator();
        state.startTime = Long.MIN_VALUE;
        state.stopTime = -1L;
        state.deltaTime = 0L;
        this.scrollState = state;
        this.interpolator = new AccelerateInterpolator();
        float[] smallDistances = {0.0f, 0.0f};
        this.relativeEdges = smallDistances;
        float[] largeDistances = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maximumEdges = largeDistances;
        float[] zeroDistances = {0.0f, 0.0f};
        this.relativeVelocity = zeroDistances;
        float[] minVelocity = {0.0f, 0.0f};
        this.minimumVelocity = minVelocity;
        float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
        this.maximumVelocity = maxVelocity;
    }
    public ListViewAutoScroller(ListView listView) {
        this.target = listView;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Speeds are density-scaled pixels per second converted to pixels per millisecond. At
        // density 2, 1575 gives (int)3150.5 / 1000 = 3.15, and 315 gives 0.63.
        float f = (1575.0f * density) + 0.5f;
        this.maximumVelocity[1] = (int) f / 1000.0f;
        this.maximumVelocity[0] = (int) f / 1000.0f;
        float f2 = (315.0f * density) + 0.5f;
        this.minimumVelocity[1] = (int) f2 / 1000.0f;
        this.minimumVelocity[0] = (int) f2 / 1000.0f;
        this.edgeType = 1;
        this.maximumEdges[0] = Float.MAX_VALUE;
        this.maximumEdges[1] = Float.MAX_VALUE;
        // The edge zone is 20 percent of the view size on each axis, with no absolute cap.
        this.relativeEdges[0] = 0.2f;
        this.relativeEdges[1] = 0.2f;
        // Base speed is 0.001 of the target's size per unit of edge fraction, for example 1.0 for
        // a 1000-pixel-high target before clamping.
        this.relativeVelocity[0] = 0.001f;
        this.relativeVelocity[1] = 0.001f;
        this.delay = TAP_TIMEOUT;
        this.scrollState.rampUpDuration = 500;
        this.scrollState.rampDownDuration = 500;
        this.listView = listView;
    }
    /**
     * Returns f limited to the range f2 to f3, with the upper bound checked first.
     */
    public static float clamp(float f, float f2, float f3) {
        return f > f3 ? f3 : f < f2 ? f2 : f;
    }
    // Velocity along one axis (0 = x, 1 = y) for a touch at f within a view of size f2; f3 is the target's size.
    public final float computeVelocity(float f, float f2, float f3, int i) {
        float edgeFraction;
        float dir;
        float f5;
        float interpolation = 0.0f;
        // Example on y with a 1000-pixel view and target at density 2: the zone is 200, and a
        // touch at 50 gives a top fraction of 0.75 and a bottom fraction of 0, so the difference
        // is -0.75. The interpolator squares it to 0.5625, the speed of 0.5625 is raised to the
        // 0.63 minimum, and -0.63 is returned, scrolling toward the top.
        float clamp = clamp(this.relativeEdges[i] * f2, 0.0f, this.maximumEdges[i]);
        float fraction = computeEdgeFraction(f, clamp);
        float gearFraction = computeEdgeFraction(f2 - f, clamp) - fraction;
        AccelerateInterpolator interpolator = this.interpolator;
        if (gearFraction < 0.0f) {
            interpolation = -interpolator.getInterpolation(-gearFraction);
            dir = -1.0f;
            f5 = 1.0f;
            edgeFraction = clamp(interpolation, dir, f5);
        } else if (gearFraction > 0.0f) {
            interpolation = interpolator.getInterpolation(gearFraction);
            dir = -1.0f;
            f5 = 1.0f;
            edgeFraction = clamp(interpolation, dir, f5);
        } else {
            edgeFraction = 0.0f;
        }
        // Touches outside both edge zones, or equally deep in both, produce no motion on this
        // axis.
        if (edgeFraction == 0.0f) {
            return 0.0f;
        }
        float edgeVelocity = this.relativeVelocity[i] * f3;
        float edgeSpeed = this.minimumVelocity[i];
        float maxVelocity = this.maximumVelocity[i];
        if (edgeFraction > 0.0f) {
            return clamp(edgeFraction * edgeVelocity, edgeSpeed, maxVelocity);
        }
        return -clamp((-edgeFraction) * edgeVelocity, edgeSpeed, maxVelocity);
    }
    /**
     * With edgeType 1, a position inside the zone gives 1 at the edge, falling to 0 at the zone's
     * inner border. A position past the edge gives 1 only while scrolling, and a zero zone size
     * always gives 0.
     */
    public final float computeEdgeFraction(float f, float f2) {
        if (f2 != 0.0f) {
            if (this.edgeType == 0 || this.edgeType == 1) {
                if (f < f2) {
                    if (f >= 0.0f) {
                        return 1.0f - f / f2;
                    }
                    else if (this.scrolling && this.edgeType == 1) {
                        return 1.0f;
                    }
                }
            }
            else {
                if (this.edgeType == 2 && f < 0.0f) {
                    return f / (-f2);
                }
            }
        }
        return 0.0f;
    }
    public final boolean handleTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        // Masked actions 0, 1, 2 and 3 are down, up, move and cancel; down resets handled for the
        // new gesture, and any other action is ignored.
        switch (motionEvent.getActionMasked()) {
            case 0:
                this.pressed = true;
                this.handled = false;
                break;
            case 1:
            case 3:
                stopScroll();
                return false;
            case 2:
                break;
            default:
                return false;
        }
        float computeVelocity = computeVelocity(motionEvent.getX(), view.getWidth(), this.target.getWidth(), 0);
        float computeVelocity2 = computeVelocity(motionEvent.getY(), view.getHeight(), this.target.getHeight(), 1);
        this.scrollState.targetVelocityX = computeVelocity;
        this.scrollState.targetVelocityY = computeVelocity2;
        // A running scroll only has its target velocities refreshed; a new one starts only when
        // the list can move in the wanted direction.
        if (this.scrolling || !canScroll()) {
            return false;
        }
        if (this.scrollRunnable == null) {
            this.scrollRunnable = new TaskRunner(2, this);
        }
        this.scrolling = true;
        this.activeSession = true;
        // Within one gesture only the first start waits for the tap timeout; later starts, or a
        // zero delay, run the task immediately.
        if (this.handled || this.delay <= 0) {
            this.scrollRunnable.run();
        } else {
            View view2 = this.target;
            TaskRunner run = this.scrollRunnable;
            WeakHashMap weakhashmap = ViewHelpers.viewMap;
            view2.postOnAnimationDelayed(run, this.delay);
        }
        this.handled = true;
        return false;
    }
    public final void stopScroll() {
        if (this.activeSession) {
            this.scrolling = false;
            return;
        }
        ScrollAnimator scrollState = this.scrollState;
        scrollState.getClass();
        long elapsedRealtime = AnimationUtils.currentAnimationTimeMillis();
        // The ramp-down time is the time since start clamped to 0..rampDownDuration: a start 200
        // ms ago gives 200, and one 800 ms ago gives 500.
        int timeTotal = (int) (elapsedRealtime - scrollState.startTime);
        if (timeTotal > scrollState.rampDownDuration) {
            timeTotal = scrollState.rampDownDuration;
        } else if (timeTotal < 0) {
            timeTotal = 0;
        }
        scrollState.effectiveRampDown = timeTotal;
        scrollState.stopValue = scrollState.valueAt(elapsedRealtime);
        scrollState.stopTime = elapsedRealtime;
    }
    // Whether the list can still move in the vertical direction of the current target velocity.
    public final boolean canScroll() {
        ScrollAnimator scrollState = this.scrollState;
        // Direction is the sign of the y velocity; a zero velocity gives 0/0, which is NaN and
        // casts to 0, so nothing scrolls.
        int direction = (int) (scrollState.targetVelocityY / Math.abs(scrollState.targetVelocityY));
        Math.abs(scrollState.targetVelocityX);
        if (direction == 0) {
            return false;
        }
        ListView listView = this.listView;
        int itemCount = listView.getCount();
        if (itemCount == 0) {
            return false;
        }
        int lastVisible = listView.getChildCount();
        int firstIgnored = listView.getFirstVisiblePosition();
        if (direction > 0) {
            // Down is possible while items lie past the last visible child or that child's bottom
            // is below the list's height.
            if (firstIgnored + lastVisible < itemCount || listView.getChildAt(lastVisible - 1).getBottom() > listView.getHeight()) {
                return true;
            }
            return false;
        }
        if (direction < 0) {
            // Up is possible while the first visible position is past 0 or the first child's top
            // is above the list.
            return firstIgnored > 0 || listView.getChildAt(0).getTop() < 0;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent who) {
        handleTouch(view, who);
        return false;
    }
}
