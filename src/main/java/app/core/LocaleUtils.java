/*
 * Decides whether two locales are equivalent: an exact match counts, otherwise they need the same
 * language. When ICU infers a script for the first after filling likely subtags, both need the
 * same script; otherwise the country decides. A pseudo-locale matches only an equal locale.
 */
package app.core;

import android.icu.util.ULocale;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Locale;

public abstract class LocaleUtils {
    public static final Locale[] pseudoLocales = {new Locale("en", "XA"), new Locale("ar", "XB")};

    @DoNotInline
    public static Locale parseLocaleTag(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    @DoNotInline
    public static boolean isEquivalentLocale(@NonNull Locale locale, @NonNull Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        Locale[] localeArr = pseudoLocales;
        for (Locale pseudoLocale : localeArr) {
            if (pseudoLocale.equals(locale) || pseudoLocale.equals(locale2)) {
                return false;
            }
        }
        // For example zh-TW and zh-Hant both resolve to script Hant and match, while sr and
        // sr-Latn resolve to Cyrl and Latn and do not.
        String script = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        if (!script.isEmpty()) {
            return script.equals(ULocale.addLikelySubtags(ULocale.forLocale(locale2)).getScript());
        }
        String country = locale.getCountry();
        return country.isEmpty() || country.equals(locale2.getCountry());
    }
}
