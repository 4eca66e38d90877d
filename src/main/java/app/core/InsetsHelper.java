/*
 * Static wrapper that builds platform Insets from left, top, right and bottom values, marked
 * DoNotInline so callers go through this separate method.
 */
package app.core;

import android.graphics.Insets;

import androidx.annotation.DoNotInline;

public abstract class InsetsHelper {
    @DoNotInline
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
