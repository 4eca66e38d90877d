/*
 * Static wrapper that returns a CompoundButton's button drawable, marked @DoNotInline.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import androidx.annotation.DoNotInline;

public abstract class CompoundButtonDrawableHelper {
    @DoNotInline
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
