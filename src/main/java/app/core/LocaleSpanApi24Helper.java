/*
 * Converts a TextLocaleList into an android.os.LocaleList, either wrapped in a LocaleSpan or
 * applied to a target, on API level 24 and above, where LocaleList exists. Both methods collect
 * the locale field of each LocaleKey in iteration order into a Locale array, so an empty list
 * yields an empty LocaleList.
 */
package app.core;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LocaleSpanApi24Helper {
    public static final LocaleSpanApi24Helper INSTANCE = new LocaleSpanApi24Helper();

    @DoNotInline
    @RequiresApi(24)
    @NotNull
    public final Object toLocaleSpan(@NotNull TextLocaleList localeList) {
        Collection locales = new ArrayList<>(ArrayUtils.sizeHint(localeList, 10));
        Iterator it = localeList.iterator();
        while (it.hasNext()) {
            locales.add(((LocaleKey) it.next()).locale);
        }
        // Passing a zero-length array makes toArray allocate one of exactly the collected size.
        Locale[] localeArray = (Locale[]) locales.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(localeArray, localeArray.length);
        LocaleList platformList = new LocaleList(copy);
        return new LocaleSpan(platformList);
    }

    @DoNotInline
    @RequiresApi(24)
    public final void setTextLocales(@NotNull TextLocaleTarget target, @NotNull TextLocaleList localeList) {
        Collection locales = new ArrayList<>(ArrayUtils.sizeHint(localeList, 10));
        Iterator it = localeList.iterator();
        while (it.hasNext()) {
            locales.add(((LocaleKey) it.next()).locale);
        }
        Locale[] localeArray = (Locale[]) locales.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(localeArray, localeArray.length);
        target.setTextLocales(new LocaleList(copy));
    }
}
