/*
 * Singleton that sets a RippleDrawable's radius; the call sits in a DoNotInline method so it is
 * not inlined into callers.
 */
package app.core;

import android.graphics.drawable.RippleDrawable;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class RippleRadiusHelper {
    public static final RippleRadiusHelper INSTANCE = new RippleRadiusHelper();

    @DoNotInline
    public final void setRadius(@NotNull RippleDrawable rippleDrawable, int radius) {
        rippleDrawable.setRadius(radius);
    }
}
