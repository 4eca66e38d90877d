/*
 * Tests a code point against one of four character classes picked by kind: extended Arabic-Indic
 * digit, Arabic-Indic digit, ISO control, or whitespace.
 */
package app.core;

import com.networknt.schema.utils.UnicodeDatabase;

import java.util.function.IntPredicate;

public final class CharClassPredicate implements IntPredicate {
    public final int kind;

    public CharClassPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(int codePoint) {
        boolean matches;
        switch (this.kind) {
            case 0:
                matches = UnicodeDatabase.isExtendedArabicIndicDigit(codePoint);
                break;
            case 1:
                matches = UnicodeDatabase.isArabicIndicDigit(codePoint);
                break;
            case 2:
                matches = Character.isISOControl(codePoint);
                break;
            // Any kind other than 0, 1 or 2 lands here, so kind 3 and kind -1 both test
            // Character.isWhitespace.
            default:
                matches = Character.isWhitespace(codePoint);
                break;
        }
        return matches;
    }

}
