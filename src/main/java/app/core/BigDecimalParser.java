/*
 * Parses decimal text into BigDecimal and integer text into BigInteger. parseBigDecimal scans an
 * optional sign, the integer digits, an optional fraction and an optional exponent. Wherever at
 * least eight characters remain, it tests eight of them per step. It then passes the digit ranges
 * and the combined exponent to buildBigDecimal, which assembles the unscaled value and uses the
 * negated exponent as the scale. parseBigInteger strips the sign and sends radix 10 to
 * parseDecimalBigInteger, radix 16 to parseHexBigInteger and any other radix to BigInteger's own
 * constructor. The rejections raised in this class are NumberFormatException with "illegal syntax"
 * or "value exceeds limits", apart from one IllegalArgumentException for bad length bounds.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;
import java.util.TreeMap;

public final class BigDecimalParser extends NumberParserBase {
    public static BigDecimal parseBigDecimal(CharSequence str, int length) {
        // Inputs longer than this fixed cap are rejected before any character is read.
        if (length > 1292782635) {
            throw new NumberFormatException("illegal syntax");
        }
        char ch = charAtOrZero(str, 0, length);
        boolean negative = ch == '-';
        int start;
        // A leading '-' or '+' moves start past the sign, and a sign followed by '\0' from
        // charAtOrZero, as for "-" alone, is rejected.
        if (!negative && ch != '+') {
            start = 0;
        } else {
            ch = charAtOrZero(str, 1, length);
            if (ch == '\0') {
                throw new NumberFormatException("illegal syntax");
            }
            start = 1;
        }
        // limit marks where a block of eight still fits: while an index i is below length - 8, i +
        // 7 is a valid position, so the block loops never read past the end.
        int limit = length - 8;
        // Skip leading zeros of the integer part, eight at a time while possible
        int intStart = start;
        // Leading zeros are skipped in blocks of eight, and the single-step loop after it removes
        // the rest, so intStart ends on the first non-zero character.
        while (intStart < limit) {
            boolean allZeros = true;
            for (int k = 0; k < 8; k++) {
                allZeros &= '0' == str.charAt(k + intStart);
            }
            if (!allZeros) {
                break;
            }
            intStart += 8;
        }
        while (intStart < length && str.charAt(intStart) == '0') {
            intStart++;
        }
        // Scan the integer digits
        int index;
        for (index = intStart; index < limit; index += 8) {
            boolean allDigits = true;
            for (int k = 0; k < 8; k++) {
                allDigits &= DigitParser.isDigit(str.charAt(k + index));
            }
            if (!allDigits) {
                break;
            }
        }
        // The digit run is finished one character at a time, leaving ch on the first non-digit,
        // which decides whether a fraction or exponent follows; for "12.5" the scan stops with
        // index 2 and ch '.'.
        for (; index < length; index++) {
            ch = str.charAt(index);
            if (!DigitParser.isDigit(ch)) {
                break;
            }
        }
        int dotIndex;
        int fracStart;
        if (ch == '.') {
            // fracStart skips zeros right after the point so digitCount ignores them, while
            // dotIndex and fracEnd still span every fraction digit for the exponent.
            for (fracStart = index + 1; fracStart < limit; fracStart += 8) {
                boolean allZeros = true;
                for (int k = 0; k < 8; k++) {
                    allZeros &= '0' == str.charAt(k + fracStart);
                }
                if (!allZeros) {
                    break;
                }
            }
            for (; fracStart < length && str.charAt(fracStart) == '0'; fracStart++) {
            }
            int fracEnd;
            for (fracEnd = fracStart; fracEnd < limit; fracEnd += 8) {
                boolean allDigits = true;
                for (int k = 0; k < 8; k++) {
                    allDigits &= DigitParser.isDigit(str.charAt(k + fracEnd));
                }
                if (!allDigits) {
                    break;
                }
            }
            for (; fracEnd < length; fracEnd++) {
                ch = str.charAt(fracEnd);
                if (!DigitParser.isDigit(ch)) {
                    break;
                }
            }
            dotIndex = index;
            index = fracEnd;
        } else {
            dotIndex = -1;
            fracStart = -1;
        }
        int digitCount;
        long exponent;
        // Without a point the fraction range collapses to empty at dotIndex and the exponent
        // starts at zero.
        if (dotIndex < 0) {
            dotIndex = index;
            digitCount = index - intStart;
            exponent = 0L;
            fracStart = dotIndex;
        } else {
            // For "-12.50e3", intStart is 1, dotIndex 3 and index 6, giving digitCount 4 and a
            // starting exponent of 3 - 6 + 1 = -2, minus the two fraction digits. For "0.0012",
            // intStart lands on the point, so only the two digits after the zeros count and the
            // exponent is -4.
            digitCount = intStart == dotIndex ? index - fracStart : index - intStart - 1;
            exponent = dotIndex - index + 1;
        }
        int expIndex;
        boolean illegalExponent;
        // OR-ing with 0x20 folds ASCII upper case to lower, so both 'E' and 'e' start an exponent.
        if ((ch | 0x20) == 'e') {
            expIndex = index + 1;
            char expChar = charAtOrZero(str, expIndex, length);
            boolean negativeExponent = expChar == '-';
            if (negativeExponent || expChar == '+') {
                expIndex = index + 2;
                expChar = charAtOrZero(str, expIndex, length);
            }
            // A missing digit after 'e' or its sign is only flagged here; the loop still runs once
            // and the error is raised after it.
            illegalExponent = !DigitParser.isDigit(expChar);
            long expValue = 0L;
            do {
                // Stop accumulating once the value is out of int range
                if (expValue < 2147483647L) {
                    // Once expValue reaches Integer.MAX_VALUE, later digits are still consumed but
                    // no longer added, so the long cannot overflow.
                    expValue = expValue * 10L + expChar - '0';
                }
                expIndex++;
                expChar = charAtOrZero(str, expIndex, length);
            } while (DigitParser.isDigit(expChar));
            exponent += negativeExponent ? -expValue : expValue;
        } else {
            // With no exponent, expIndex is where the scan stopped, and index is set to length so
            // the empty-input check below looks at the whole input.
            expIndex = index;
            illegalExponent = false;
            index = length;
        }
        // Characters that are not digits, a point or an exponent leave expIndex short of length;
        // for example, "12x" stops at 2 of 3 and is rejected.
        if (illegalExponent || expIndex < length) {
            throw new NumberFormatException("illegal syntax");
        }
        // Rejects input with nothing before the exponent marker, such as "e5" or "-e5".
        if (index - start == 0) {
            throw new NumberFormatException("illegal syntax");
        }
        // The exponent must fit in an int because buildBigDecimal negates it into the scale, and
        // digitCount has its own fixed cap.
        if (exponent < -2147483648L || exponent > 2147483647L || digitCount > 1292782621) {
            throw new NumberFormatException("value exceeds limits");
        }
        return buildBigDecimal(str, intStart, dotIndex, fracStart, index, negative, (int) exponent);
    }

    public static BigInteger parseBigInteger(int length, int radix, CharSequence charSequence) {
        try {
            // length must lie between 0 and the sequence length and stay under a fixed cap; only
            // the first length characters are parsed.
            if (length < 0 || length > charSequence.length() || length > 1292782622) {
                throw new IllegalArgumentException("offset < 0 or length > str.length");
            }
            char first = charSequence.charAt(0);
            int start = 1;
            boolean negative = first == '-';
            // A leading sign is consumed for the radix 10 and 16 paths, and a sign with nothing
            // after it is rejected.
            if (!negative && first != '+') {
                start = 0;
            } else if (charAtOrZero(charSequence, 1, length) == '\0') {
                throw new NumberFormatException("illegal syntax");
            }
            // For other radixes the sign stays in the text passed to BigInteger, which accepts a
            // leading '-' or '+'.
            return radix == 10 ? parseDecimalBigInteger(charSequence, start, length, negative) : radix == 16 ? parseHexBigInteger(charSequence, start, length, negative) : new BigInteger(charSequence.subSequence(0, length).toString(), radix);
        } catch (ArithmeticException e) {
            // An ArithmeticException from the conversion is rethrown as NumberFormatException,
            // with the original kept as its cause.
            NumberFormatException numberFormatException = new NumberFormatException("value exceeds limits");
            numberFormatException.initCause(e);
            throw numberFormatException;
        }
    }

    public static BigInteger parseDecimalBigInteger(CharSequence charSequence, int from, int to, boolean negative) {
        int digitCount = to - from;
        // Up to 18 digits always fit in a long, since 10^18 - 1 is below Long.MAX_VALUE. The first
        // digitCount & 7 digits are read as a head, then each block of eight is appended as value
        // * 10^8 + block, so 13 digits give a 5-digit head and one block.
        if (digitCount <= 18) {
            int index = (digitCount & 7) + from;
            long value = DigitParser.parseDigits(charSequence, from, index);
            // A negative helper result marks invalid input; validity is collected and checked
            // once, after the loop.
            boolean valid = value >= 0;
            for (; index < to; index += 8) {
                int eightDigits = DigitParser.parseEightDigits(index, charSequence);
                valid &= eightDigits >= 0;
                value = (value * 100000000L) + eightDigits;
            }
            if (!valid) {
                throw new NumberFormatException("illegal syntax");
            }
            if (negative) {
                value = -value;
            }
            return BigInteger.valueOf(value);
        }
        // Longer inputs drop leading zeros so the size cap and the power table count significant
        // digits only.
        while (from < to && charSequence.charAt(from) == '0') {
            from++;
        }
        if (to - from > 646456993) {
            throw new NumberFormatException("value exceeds limits");
        }
        BigInteger base = BigConstants.BASE;
        TreeMap<Integer, BigInteger> powers = new TreeMap<>();
        // The table starts with keys 0 and 16 and is extended by fillPowers for the digit range;
        // the loop below then multiplies each entry by 2 raised to its key.
        powers.put(0, BigInteger.valueOf(5L));
        powers.put(16, BigConstants.FIVE_POW_16);
        BigConstants.fillPowers(powers, from, to);
        // Shift each entry left by its key
        for (Map.Entry<Integer, BigInteger> entry : powers.entrySet()) {
            entry.setValue(entry.getValue().shiftLeft(entry.getKey()));
        }
        BigInteger result = Preconditions.toBigInteger(charSequence, from, to, powers);
        if (negative) {
            result = result.negate();
        }
        return result;
    }

    public static BigInteger parseHexBigInteger(CharSequence charSequence, int from, int to, boolean negative) {
        // Leading zeros are stripped, and an empty or all-zero digit run returns BigInteger.ZERO.
        while (from < to && charSequence.charAt(from) == '0') {
            from++;
        }
        int digitCount = to - from;
        if (digitCount <= 0) {
            return BigInteger.ZERO;
        }
        if (digitCount > 536870912) {
            throw new NumberFormatException("value exceeds limits");
        }
        // The first byte stays zero so the value is read as positive
        byte[] bytes = new byte[((digitCount + 1) >> 1) + 1];
        int position;
        boolean invalid;
        // Two hex digits fill each byte after the zero sign byte, so 5 digits need (5 + 1) >> 1 =
        // 3 bytes plus that sign byte, 4 in all. An odd count puts the first digit alone in the
        // low half of bytes[1].
        if ((digitCount & 1) != 0) {
            int digit = hexDigitValue(charSequence.charAt(from));
            bytes[1] = (byte) digit;
            position = 2;
            invalid = digit < 0;
            from++;
        } else {
            position = 1;
            invalid = false;
        }
        // After the lone digit the remaining count is even; its remainder modulo 8 is packed two
        // digits per byte, leaving a multiple of eight for four-byte blocks. For 21 digits: one
        // lone digit, 20 left, 20 & 7 = 4 digits as two pairs, then two blocks of eight, ending
        // exactly at byte 12 of 12.
        int pairsEnd = ((to - from) & 7) + from;
        while (from < pairsEnd) {
            char highChar = charSequence.charAt(from);
            char lowChar = charSequence.charAt(from + 1);
            int high = hexDigitValue(highChar);
            int low = hexDigitValue(lowChar);
            bytes[position] = (byte) ((high << 4) | low);
            // A bad character makes hexDigitValue negative, so the byte written is meaningless,
            // but the flag rejects the whole input after the loops.
            invalid |= !(low >= 0 && high >= 0);
            from += 2;
            position++;
        }
        while (from < to) {
            // Each block of eight hex digits is stored as one int across four bytes, and a
            // negative return marks a bad character.
            long value = DigitParser.parseEightHexDigits(from, charSequence);
            DigitParser.putInt(bytes, position, (int) value);
            invalid |= value < 0L;
            from += 8;
            position += 4;
        }
        if (!invalid) {
            BigInteger bigInteger = new BigInteger(bytes);
            return negative ? bigInteger.negate() : bigInteger;
        }
        throw new NumberFormatException("illegal syntax");
    }

    public static BigDecimal buildBigDecimal(CharSequence charSequence, int intStart, int dotIndex, int fracStart, int fracEnd, boolean negative, int exponent) {
        // fracDigits counts every digit after the point, while fracLength counts only those after
        // leading zeros: for "1.005", dotIndex 1, fracStart 4 and fracEnd 5 give 3 and 1. With no
        // point, dotIndex equals fracEnd, so fracDigits is -1 and the fraction step is skipped.
        int fracDigits = (fracEnd - dotIndex) - 1;
        int fracLength = fracEnd - fracStart;
        int intLength = dotIndex - intStart;
        BigInteger value = BigInteger.ZERO;
        TreeMap<Integer, BigInteger> powers = null;
        // Digit runs longer than 400 characters use a power table; shorter ones pass null to
        // Preconditions.toBigInteger.
        if (intLength > 0) {
            if (intLength > 400) {
                BigInteger base = BigConstants.BASE;
                powers = new TreeMap<>();
                powers.put(0, BigInteger.ONE);
                powers.put(16, BigConstants.TEN_POW_16);
                BigConstants.fillPowers(powers, intStart, dotIndex);
                value = Preconditions.toBigInteger(charSequence, intStart, dotIndex, powers);
            } else {
                value = Preconditions.toBigInteger(charSequence, intStart, dotIndex, null);
            }
        }
        if (fracDigits > 0) {
            BigInteger fraction;
            if (fracLength > 400) {
                // The table is built once and reused when both the integer and fraction runs are
                // long.
                if (powers == null) {
                    BigInteger base = BigConstants.BASE;
                    powers = new TreeMap<>();
                    powers.put(0, BigInteger.ONE);
                    powers.put(16, BigConstants.TEN_POW_16);
                }
                BigConstants.fillPowers(powers, fracStart, fracEnd);
                fraction = Preconditions.toBigInteger(charSequence, fracStart, fracEnd, powers);
            } else {
                fraction = Preconditions.toBigInteger(charSequence, fracStart, fracEnd, null);
            }
            // A non-zero integer part is scaled by BigConstants.powerOfTen(powers, fracDigits)
            // before the fraction is added; it uses fracDigits rather than fracLength so zeros
            // right after the point keep their place.
            if (value.signum() != 0) {
                fraction = BigMath.multiply(value, BigConstants.powerOfTen(powers, fracDigits)).add(fraction);
            }
            value = fraction;
        }
        if (negative) {
            value = value.negate();
        }
        // The scale is the negated exponent, so for "-12.50e3" the exponent 1 becomes scale -1.
        return new BigDecimal(value, -exponent);
    }
}
