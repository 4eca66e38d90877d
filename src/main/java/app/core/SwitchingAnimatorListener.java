/*
 * One animator listener whose behaviour is chosen by kind, with target cast to a different type in
 * each case, so target must match kind or a ClassCastException follows. Kind 0 resets action-bar
 * animation state on both cancel and end. Kind 2 forwards start and end to a TransitionHolder's
 * listeners. Kind 6 builds a circular-reveal cache on start and destroys it on end, and the
 * remaining kinds act only on end. On cancel and start, kinds without a case fall back to the
 * adapter's empty callbacks.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.Transition;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
   public final int kind;
   public final Object target;

   public SwitchingAnimatorListener(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      switch (this.kind) {
         case 0:
            // Cancel and end both clear the current animator and the fling flag, so the layout
            // keeps no reference to a finished animation.
            ActionBarOverlayLayout layout = (ActionBarOverlayLayout)this.target;
            layout.mCurrentActionBarTopAnimator = null;
            layout.mAnimatingForFling = false;
            return;
         default:
            super.onAnimationCancel(animator);
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      int kind = this.kind;
      int i = 0;
      Object target = this.target;
      switch (kind) {
         case 0:
         {
            ActionBarOverlayLayout layout = (ActionBarOverlayLayout)target;
            layout.mCurrentActionBarTopAnimator = null;
            layout.mAnimatingForFling = false;
            return;
         }
         case 1:
            ((Transition)target).end();
            animator.removeListener(this);
            return;
         case 2:
         {
            TransitionHolder holder;
            // The listeners are copied first, so a listener that adds or removes listeners during
            // its callback cannot disturb this loop; the size is fixed at the time of the copy.
            ArrayList list = new ArrayList<>((holder = (TransitionHolder)target).listeners);
            int size = list.size();

            for (; i < size; i++) {
               ((Listener)list.get(i)).onTransitionEnd(holder);
            }

            return;
         }
         case 3:
            ((HideBottomViewOnScrollBehavior)target).currentAnimator = null;
            return;
         case 5:
         {
            BottomSheetBehavior behavior = (BottomSheetBehavior)target;
            // Moves the behaviour to state 5, then asks the sheet view to lay out again if the
            // reference still holds a view; an absent or cleared reference skips the request.
            behavior.setStateInternal(5);
            Reference viewRef = behavior.viewRef;
            if (viewRef != null && viewRef.get() != null) {
               ((View)behavior.viewRef.get()).requestLayout();
            }

            return;
         }
         case 6:
            ((CircularRevealWidget)target).destroyCircularRevealCache();
            return;
         case 7:
         {
            SheetHelper helper = (SheetHelper)target;
            // Puts the view back at zero translation and sets progress to zero once the run ends.
            helper.view.setTranslationY(0.0F);
            helper.setProgress(0.0F);
            return;
         }
         case 8:
         {
            SideSheetBehavior behavior = (SideSheetBehavior)target;
            behavior.setStateInternal(5);
            Reference viewRef = behavior.viewRef;
            if (viewRef != null && viewRef.get() != null) {
               ((View)behavior.viewRef.get()).requestLayout();
            }

            return;
         }
         case 9:
         {
            ProgressAnimator progress = (ProgressAnimator)target;
            // Prepares the target and then starts its animator each time this run ends.
            progress.prepare();
            progress.animator.start();
            return;
         }
         // Kind 4 and any kind above 9 land here and clear the behaviour's current animation.
         default:
            ((ExpandableTransformationBehavior)target).currentAnimation = null;
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 2:
         {
            TransitionHolder holder;
            ArrayList list = new ArrayList<>((holder = (TransitionHolder)target).listeners);
            int size = list.size();

            for (int i = 0; i < size; i++) {
               ((Listener)list.get(i)).onTransitionStart(holder);
            }

            return;
         }
         case 6:
            ((CircularRevealWidget)target).buildCircularRevealCache();
            return;
         default:
            super.onAnimationStart(animator);
      }
   }
}
