/*
 * Applies a blend mode, given as an integer code, to a Paint through Paint.setBlendMode; one
 * shared instance holds the method.
 */
package app.core;

import android.graphics.Paint;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class BlendModeHelper {
    public static final BlendModeHelper instance = new BlendModeHelper();

    @DoNotInline
    public final void applyBlendMode(@NotNull Paint paint, int i) {
        paint.setBlendMode(androidx.compose.ui.graphics.a_2.A(i));
    }
}
