package app.core;

import com.networknt.schema.utils.UnicodeDatabase;

import java.util.function.IntPredicate;

/**
 * Character-class test chosen by kind. 0 is extended Arabic-Indic digit, 1 is Arabic-Indic digit,
 * 2 is ISO control, and any other value is whitespace.
 */
public final class CharClassPredicate implements IntPredicate {
    public final int kind;

    public CharClassPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(int i) {
        boolean isExtendedArabicIndicDigit;
        switch (this.kind) {
            case 0:
                isExtendedArabicIndicDigit = UnicodeDatabase.isExtendedArabicIndicDigit(i);
                break;
            case 1:
                isExtendedArabicIndicDigit = UnicodeDatabase.isArabicIndicDigit(i);
                break;
            case 2:
                isExtendedArabicIndicDigit = Character.isISOControl(i);
                break;
            default:
                isExtendedArabicIndicDigit = Character.isWhitespace(i);
                break;
        }
        return isExtendedArabicIndicDigit;
    }

}
