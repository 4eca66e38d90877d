/*
 * Shifts a view by a Y translation while an insets animation runs, based on its on-screen top
 * measured before and after. onPrepare clears the translation, and onStart records the top. onEnd
 * applies the difference as a translation so the view shows at its starting position, and
 * onProgress sets the translation from Interpolation.lerp over that offset and the animation
 * fraction.
 */
package app.core;

import android.view.View;

import java.util.List;

public final class ViewTranslationCallback extends InsetsAnimationCallback {
    public final int[] location = new int[2];
    public final View view;
    public int initialTop, translationOffset;

    public ViewTranslationCallback(final View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        // Clearing any earlier translation lets onStart and onEnd measure the untranslated
        // position.
        view.setTranslationY(0.0F);
    }

    @Override
    public final void onStart() {
        final View view1 = view;
        final int[] location = this.location;
        view1.getLocationOnScreen(location);
        initialTop = location[1];
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot insets, List runningAnimations) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) runningAnimations) {
            // Only an animation whose type mask includes the bit value 8 drives the translation,
            // and the first such animation in the list wins.
            if ((animation.impl.typeMask() & 8) != 0) {
                float offset = Interpolation.lerp(translationOffset, animation.impl.fraction(), 0);
                view.setTranslationY(offset);
                break;
            }
        }
        return insets;
    }

    @Override
    public final InsetsBounds onEnd(InsetsBounds bounds) {
        final View view1 = view;
        final int[] location = this.location;
        view1.getLocationOnScreen(location);
        final int top = location[1];
        // This offset moves the view back to its starting top. For example, if it started at 500
        // and now sits at 300, the offset is 200.
        final int translationOffset = this.initialTop - top;
        view1.setTranslationY(this.translationOffset = translationOffset);
        return bounds;
    }
}
