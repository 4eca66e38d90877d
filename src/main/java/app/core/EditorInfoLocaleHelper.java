/*
 * Copies the locales of a LocaleListHint into an EditorInfo's hintLocales, or clears them when the
 * hint equals LocaleListHint.EMPTY.
 */
package app.core;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class EditorInfoLocaleHelper {

    public static final EditorInfoLocaleHelper instance = new EditorInfoLocaleHelper();

    /**
     * RequiresApi(24) matches the platform level where EditorInfo.hintLocales and LocaleList
     * exist. DoNotInline keeps that reference inside this method and out of callers.
     */
    @DoNotInline
    @RequiresApi(24)
    public final void setHintLocales(
            @NotNull EditorInfo editorinfo,
            @NotNull LocaleListHint localelisthint
    ) {
        LocaleListHint localelisthint1 = LocaleListHint.EMPTY;
        // Equality with EMPTY decides the null case, so a different hint that has no items still
        // yields an empty LocaleList.
        if (Preconditions.areEqual(localelisthint, LocaleListHint.EMPTY)) {
            editorinfo.hintLocales = null;
        } else {
            Collection collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(localelisthint, 10));
            Iterator iterator = localelisthint.iterator();
            while (iterator.hasNext()) {
                LocaleItem localeitem = (LocaleItem) iterator.next();
                collection.add(localeitem.locale);
            }
            Locale alocale[] = (Locale[]) collection.toArray(new Locale[0]);
            Locale alocale1[] = Arrays.copyOf(alocale, alocale.length);
            editorinfo.hintLocales = new LocaleList(alocale1);
        }
    }
}
