/*
 * Drives a RecyclerView's programmatic smooth scroll one animation frame at a time. smoothScrollBy
 * starts an OverScroller from (0,0) to (dx,dy) and posts this runnable. Each run() turns the
 * scroller's movement since lastX/lastY into a delta, offers it to nested-scrolling parents,
 * applies the rest to the view, and reposts itself until the scroll ends. The running and
 * repostRequested flags defer any post made during run() to its end. Scroll state is 2 while
 * scrolling and returns to 0 when run() ends without reposting.
 */
package app.core;

import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    public Interpolator interpolator;
    public final RecyclerView recyclerView;
    public OverScroller scroller;
    public boolean running;
    public boolean repostRequested;
    public int lastX;
    public int lastY;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        ScrollInterpolator defaultInterpolator = (ScrollInterpolator) RecyclerView.W0;
        this.interpolator = defaultInterpolator;
        this.running = false;
        this.repostRequested = false;
        this.scroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
    }

    public final void postAnimationCallback() {
        // Posting now would still let this run() finish by resetting the scroll state to 0, so
        // only the flag is set and run() reposts itself instead.
        if (this.running) {
            this.repostRequested = true;
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.removeCallbacks(this);
        // Reading the map makes sure ViewSupport is initialized.
        WeakHashMap viewMap = ViewSupport.viewMap;
        recyclerView.postOnAnimation(this);
    }

    public final void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
        int size;
        RecyclerView recyclerView = this.recyclerView;
        if (duration == Integer.MIN_VALUE) {
            // No duration given: derive one from the distance along the dominant axis.
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            boolean horizontal = absDx > absDy;
            int velocity = (int) Math.sqrt(0);
            int distance = (int) Math.sqrt((dy * dy) + (dx * dx));
            if (horizontal) {
                size = recyclerView.getWidth();
            } else {
                size = recyclerView.getHeight();
            }
            int halfSize = size / 2;
            float sizeF = size;
            float distanceRatio = Math.min(1.0f, (distance * 1.0f) / sizeF);
            float halfSizeF = halfSize;
            float scaledDistance = (((float) Math.sin((distanceRatio - 0.5f) * 0.47123894f)) * halfSizeF) + halfSizeF;
            if (velocity > 0) {
                duration = Math.round(Math.abs(scaledDistance / velocity) * 1000.0f) * 4;
            } else {
                if (!horizontal) {
                    absDx = absDy;
                }
                // Duration grows with the dominant axis distance relative to the view size, and
                // ties count as vertical. Example: dx 540, dy 100 on a 1080-wide view gives (0.5 +
                // 1) × 300 = 450 ms. The 2000 ms cap is reached beyond about 5.7 view sizes. With
                // a size of 0, a nonzero distance becomes infinite and is capped at 2000, while a
                // zero distance gives NaN and a duration of 0.
                duration = (int) (((absDx / sizeF) + 1.0f) * 300.0f);
            }
            duration = Math.min(duration, 2000);
        }
        if (interpolator == null) {
            interpolator = RecyclerView.W0;
        }
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            // The scroller is rebuilt so the new interpolator takes effect. The identity check
            // keeps the existing scroller when the same interpolator is passed again.
            this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        this.lastY = 0;
        // The scroll starts at (0,0), so the last applied position restarts at zero and run()'s
        // first delta equals the scroller's first offset.
        this.lastX = 0;
        recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, dx, dy, duration);
        postAnimationCallback();
    }

    @Override // java.lang.Runnable
    public final void run() {
        int unconsumedY;
        int unconsumedX;
        int consumedX;
        int finishedX;
        int finishedY;
        int done;
        int consumedY;
        RecyclerView recyclerView = this.recyclerView;
        // When K is null, pending callbacks are removed and the scroller is aborted without
        // touching the running flag or the scroll state.
        if (recyclerView.K == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        this.repostRequested = false;
        this.running = true;
        recyclerView.l();
        OverScroller overScroller = this.scroller;
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            int deltaX = currX - this.lastX;
            int deltaY = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int[] preScrollPair = recyclerView.Q0;
            // Q0 is a shared scratch array reused by each call below, so it is zeroed before every
            // call and read straight after it.
            preScrollPair[0] = 0;
            preScrollPair[1] = 0;
            // Parents get the first chance at the delta, and whatever they consume is subtracted
            // before the view scrolls.
            if (recyclerView.dispatchNestedPreScroll(deltaX, deltaY, preScrollPair, null, 1)) {
                int[] parentConsumed = recyclerView.Q0;
                deltaX -= parentConsumed[0];
                deltaY -= parentConsumed[1];
            }
            if (recyclerView.getOverScrollMode() != 2) {
                // Skipped when the overscroll mode is 2, View.OVER_SCROLL_NEVER, as is the edge
                // velocity handling further down.
                recyclerView.k(deltaX, deltaY);
            }
            if (recyclerView.J != null) {
                int[] stepPair = recyclerView.Q0;
                stepPair[0] = 0;
                stepPair[1] = 0;
                recyclerView.W(deltaX, deltaY, stepPair);
                int[] stepResult = recyclerView.Q0;
                consumedX = stepResult[0];
                consumedY = stepResult[1];
                int remainingX = deltaX - consumedX;
                int remainingY = deltaY - consumedY;
                SmoothScrollHelper smoothScroller = recyclerView.K.e;
                // A running smooth scroller past its first step is told how far this frame moved.
                // With zero items it is stopped instead. A target beyond the last item is clamped
                // first, e.g. target 12 with 10 items becomes 9.
                if (smoothScroller != null && !smoothScroller.pendingInitialRun && smoothScroller.running) {
                    int itemCount = recyclerView.D0.b();
                    if (itemCount == 0) {
                        smoothScroller.stop();
                    } else if (smoothScroller.targetPosition >= itemCount) {
                        smoothScroller.targetPosition = itemCount - 1;
                        smoothScroller.onScrollStep(consumedX, consumedY);
                    } else {
                        smoothScroller.onScrollStep(consumedX, consumedY);
                    }
                }
                unconsumedY = remainingY;
                unconsumedX = remainingX;
            } else {
                unconsumedY = deltaY;
                unconsumedX = deltaX;
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.M.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] nestedPair = recyclerView.Q0;
            nestedPair[0] = 0;
            nestedPair[1] = 0;
            // Distance the view left unconsumed goes to parents. What they also leave becomes the
            // leftover that shows an edge was hit.
            recyclerView.dispatchNestedScroll(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, nestedPair);
            int leftoverX = unconsumedX - recyclerView.Q0[0];
            int leftoverY = unconsumedY - recyclerView.Q0[1];
            if (!(consumedX == 0 && consumedY == 0)) {
                recyclerView.q(consumedX, consumedY);
            }
            if (!RecyclerView.c(recyclerView)) {
                recyclerView.invalidate();
            }
            if (overScroller.getCurrX() == overScroller.getFinalX()) {
                finishedX = 1;
            } else {
                finishedX = 0;
            }
            if (overScroller.getCurrY() == overScroller.getFinalY()) {
                finishedY = 1;
            } else {
                finishedY = 0;
            }
            // Scrolling continues while the scroller is unfinished and some axis is still moving
            // with nothing left over. It ends when the scroller finishes, or when each axis has
            // either reached its final value or failed to consume its delta.
            if (!overScroller.isFinished() && (finishedX == 0 && leftoverX == 0 || finishedY == 0 && leftoverY == 0)) {
                done = 0;
            } else {
                done = 1;
            }
            SmoothScrollHelper pendingScroller = recyclerView.K.e;
            if ((pendingScroller == null || !pendingScroller.pendingInitialRun) && done != 0) {
                int overScrollMode = recyclerView.getOverScrollMode();
                if (overScrollMode != 2) {
                    int velocity = (int) overScroller.getCurrVelocity();
                    // The scroller's speed takes the sign of each axis's leftover, so only an axis
                    // that ran out of room yields a velocity. Each nonzero velocity is passed by
                    // onAbsorb to the matching h0, j0, i0 or k0, but only if that one reports
                    // isFinished.
                    int velocityX = leftoverX < 0 ? -velocity : leftoverX > 0 ? velocity : 0;
                    int velocityY = leftoverY < 0 ? -velocity : leftoverY > 0 ? velocity : 0;
                    if (velocityX < 0) {
                        recyclerView.s();
                        if (recyclerView.h0.isFinished()) {
                            recyclerView.h0.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.t();
                        if (recyclerView.j0.isFinished()) {
                            recyclerView.j0.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.u();
                        if (recyclerView.i0.isFinished()) {
                            recyclerView.i0.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.r();
                        if (recyclerView.k0.isFinished()) {
                            recyclerView.k0.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                TreeBuilder treeBuilder = recyclerView.C0;
                int[] positions = (int[]) treeBuilder.data;
                if (positions != null) {
                    Arrays.fill(positions, -1);
                }
                treeBuilder.size = 0;
            } else {
                // While not done, the next frame is posted and this frame's consumed distances are
                // passed to B0 when it is set.
                postAnimationCallback();
                androidx.recyclerview.widget.d worker = recyclerView.B0;
                if (worker != null) {
                    worker.a(recyclerView, consumedX, consumedY);
                }
            }
        }
        SmoothScrollHelper activeScroller = recyclerView.K.e;
        // A smooth scroller still waiting for its first step gets onScrollStep(0, 0), whether or
        // not the scroller advanced this frame.
        if (activeScroller != null && activeScroller.pendingInitialRun) {
            activeScroller.onScrollStep(0, 0);
        }
        this.running = false;
        // A repost requested during this run wins over ending, so the scroll state is left
        // unchanged and the callback is posted again.
        if (this.repostRequested) {
            recyclerView.removeCallbacks(this);
            WeakHashMap viewMap = ViewSupport.viewMap;
            recyclerView.postOnAnimation(this);
            return;
        }
        // Only a run that does not repost returns the view to scroll state 0 and stops nested
        // scrolling of type 1.
        recyclerView.setScrollState(0);
        recyclerView.stopNestedScroll(1);
    }
}
