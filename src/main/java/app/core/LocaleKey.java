/*
 * Wraps a Locale as a key whose equality, hash and string form all use its BCP 47 language tag, so
 * two Locale objects with the same tag are equal keys.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;
    
    public LocaleKey(final Locale locale) {
        this.locale = locale;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof LocaleKey)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Locales built separately for language en and region US both give the tag en-US, so they
        // compare equal and hash alike.
        return Intrinsics.areEqual(this.locale.toLanguageTag(), ((LocaleKey) o).locale.toLanguageTag());
    }
    
    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }
    
    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
