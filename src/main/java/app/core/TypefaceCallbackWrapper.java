/*
 * Intercepts font-loading callbacks: on success it first applies the loaded typeface to the given
 * text paint through the text appearance spec and then forwards the event to the delegate, while a
 * failure goes straight to the delegate.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends ShapeUtils {
    public final ShapeUtils delegate;
    public final Context context;
    public final TextAppearanceSpec fontCallback;
    public final TextPaint textPaint;

    @Override
    public void onFontLoaded(Typeface typeface, boolean isFallback) {
        TextPaint textPaint = this.textPaint;
        Context context = this.context;
        // Applied before forwarding, so the delegate already sees the paint with the new typeface.
        this.fontCallback.applyFont(context, textPaint, typeface);
        this.delegate.onFontLoaded(typeface, isFallback);
    }

    public TypefaceCallbackWrapper(TextAppearanceSpec fontCallback, Context context, TextPaint textPaint, ShapeUtils delegate) {
        this.fontCallback = fontCallback;
        this.context = context;
        this.textPaint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public void onFailed(int reason) {
        this.delegate.onFailed(reason);
    }
}
