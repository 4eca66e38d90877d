/*
 * Excludes one rectangle, from the view's top-left corner to (i, i2), from system gestures on that
 * view.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

public final class GestureExclusionSetter extends GestureExclusionBase {
    @Override
    public final void setGestureExclusionRects(View view, int i, int i2) {
        view.setSystemGestureExclusionRects(ModifierComposer.asList(new Rect[]{new Rect(0, 0, i, i2)}));
    }
}
