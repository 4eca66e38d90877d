/*
 * Sets editor bounds info on a CursorAnchorInfo builder and returns the builder. The same bounds,
 * passed through a_2.D, are used for both the editor bounds and the handwriting bounds.
 */
package app.core;

import android.view.inputmethod.CursorAnchorInfo;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class CursorAnchorInfoCompat
{
    @JvmStatic
    @DoNotInline
    @NotNull
    public static final CursorAnchorInfo.Builder applyEditorBounds(@NotNull final CursorAnchorInfo.Builder builder, @NotNull final BoundsRect bounds) {
        // setEditorBoundsInfo exists on the platform only from API 33, so callers must gate on
        // that level.
        return builder.setEditorBoundsInfo(BoundsInfoBuilders.newEditorBoundsBuilder().setEditorBounds(androidx.compose.ui.graphics.a_2.D(bounds)).setHandwritingBounds(androidx.compose.ui.graphics.a_2.D(bounds)).build());
    }
}
