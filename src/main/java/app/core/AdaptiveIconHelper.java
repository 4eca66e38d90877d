/*
 * Static helpers that build adaptive icons: one combines a background and a foreground drawable
 * into an AdaptiveIconDrawable, and the other wraps a bitmap as an adaptive Icon.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.annotation.DoNotInline;

public abstract class AdaptiveIconHelper {
    @DoNotInline
    public static Drawable createAdaptiveDrawable(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }

    @DoNotInline
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }
}
