/*
 * Base of per-child hooks that take a CoordinatorLayout and its child views. Every method here is
 * a default that does nothing or returns false, so subclasses override only the hooks they need.
 */
package app.core;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewBehavior {
   public boolean shouldBlockInteraction(View child) {
      return false;
   }

   public void onDetachedFromView(View view) {
   }

   public void onAttachedLayoutParams(BehaviorLayoutParams params) {
   }

   public boolean isDependentOn(CoordinatorLayout parent, View child, View dependency) {
      return false;
   }

   public void onDetachedLayoutParams() {
   }

   public boolean interceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
      return false;
   }

   public boolean layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      return false;
   }

   public boolean measureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
      return false;
   }

   public boolean canHandleView(View view) {
      return false;
   }

   public void onNestedPreScroll(View child, View target, int dy, int[] consumed, int type) {
   }

   /**
    * consumed needs at least two slots: index 0 gains the horizontal leftover and index 1 the
    * vertical one, and a null or shorter array throws.
    */
   public void onNestedScroll(CoordinatorLayout parent, View child, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
      // By default the unconsumed distance is reported as consumed.
      consumed[0] += dxUnconsumed;
      consumed[1] += dyUnconsumed;
   }

   public void onViewRemoved(CoordinatorLayout parent, View child) {
   }

   public void restoreState(View child, Parcelable parcelable) {
   }

   /**
    * Returns the shared empty saved state, so by default nothing is saved, and restoreState
    * ignores what it receives.
    */
   public Parcelable saveState(View child) {
      return View.BaseSavedState.EMPTY_STATE;
   }

   public boolean onNestedPreFling(View target, int velocityX, int velocityY) {
      return false;
   }

   public void onStopNestedScroll(View child, View target, int type) {
   }

   public boolean handleTouchEvent(View child, MotionEvent event) {
      return false;
   }
}
