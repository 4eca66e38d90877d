/*
 * Singleton holding the API 31 view-translation calls in their own DoNotInline methods, so the
 * newer View methods stay out of callers' code on older releases. Setting the callback prepares
 * translation support before installing the shared Compose callback.
 */
package app.core;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper instance = new ViewTranslationHelper();

    @DoNotInline
    @RequiresApi(31)
    public final void clearTranslationCallback(@NotNull View view) {
        view.clearViewTranslationCallback();
    }

    @DoNotInline
    @RequiresApi(31)
    public final void setTranslationCallback(@NotNull View view) {
        CommonHelpers.prepareViewTranslation();
        view.setViewTranslationCallback(ComposeViewTranslationCallback.INSTANCE);
    }
}
