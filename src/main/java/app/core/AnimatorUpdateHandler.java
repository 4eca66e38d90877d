/*
 * Forwards each frame of a ValueAnimator, whose animated value must be a Float, to one of two
 * targets chosen by kind. Kind 0 writes the value into the interpolation of the drawable held in a
 * BottomSheetBehavior's G field, and any other kind calls setExpansionFraction on a
 * TextInputLayout's T0 field.
 */
package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the target type: target must be a BottomSheetBehavior when kind is 0 and a
     * TextInputLayout otherwise, or the cast fails.
     */
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ShapeBackgroundDrawable drawable = bottomSheetBehavior.G;
                // When there is no drawable, the frame is dropped.
                if (drawable != null) {
                    ShapeDrawableState state = drawable.state;
                    // Only a changed value marks the path dirty and invalidates the drawable, so
                    // repeated equal frames cause no redraw.
                    if (state.interpolation != floatValue) {
                        state.interpolation = floatValue;
                        drawable.pathDirty = true;
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((TextInputLayout) obj).T0.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
