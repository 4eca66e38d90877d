/*
 * Wraps one BigDecimal as a JSON number node and answers range checks, conversions, equality and
 * serialization from that value. Range checks use the inclusive int and long bounds held in static
 * fields. intValue and longValue follow BigDecimal's own narrowing rather than failing, so callers
 * check canConvertToInt or canConvertToLong first when range matters. Equality uses compareTo, so
 * values that differ only in scale are equal. hashCode goes through the double value, which gives
 * such values the same hash.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class BigDecimalNode extends JsonNumberNodeBase {
    public static final BigDecimal MAX_INT_VALUE;
    public static final BigDecimal MAX_LONG_VALUE;
    public static final BigDecimal MIN_INT_VALUE;
    public static final BigDecimal MIN_LONG_VALUE;
    public final BigDecimal value;

    static {
        new BigDecimalNode(BigDecimal.ZERO);
        MIN_INT_VALUE = BigDecimal.valueOf(-2147483648L);
        MAX_INT_VALUE = BigDecimal.valueOf(2147483647L);
        MIN_LONG_VALUE = BigDecimal.valueOf(Long.MIN_VALUE);
        MAX_LONG_VALUE = BigDecimal.valueOf(Long.MAX_VALUE);
    }

    public BigDecimalNode(BigDecimal bigDecimal) {
        this.value = bigDecimal;
    }

    @Override
    public final boolean canConvertToInt() {
        // Only the magnitude is tested, not whether a fraction is present: 1.5 passes and intValue
        // truncates it to 1, while 2147483647.5 exceeds MAX_INT_VALUE and fails.
        return this.value.compareTo(MIN_INT_VALUE) >= 0 && this.value.compareTo(MAX_INT_VALUE) <= 0;
    }

    @Override
    public final boolean canConvertToLong() {
        return this.value.compareTo(MIN_LONG_VALUE) >= 0 && this.value.compareTo(MAX_LONG_VALUE) <= 0;
    }

    @Override
    public final BigInteger bigIntegerValue() {
        try {
            BigDecimal bigDecimal = this.value;
            int scale = bigDecimal.scale();
            // The absolute scale is capped at 100000 before toBigInteger. A value such as
            // 1E+1000000 has scale -1000000, which would otherwise expand to a million-digit
            // integer. Past the cap, NumberConstraintException reports both the scale and the
            // limit.
            if (Math.abs(scale) <= 100000) {
                return bigDecimal.toBigInteger();
            }
            throw new NumberConstraintException(String.format("BigDecimal scale (%d) magnitude exceeds maximum allowed (%d)", Integer.valueOf(scale), 100000));
        } catch (Throwable thrown) {
            // Every throwable, including the constraint exception above, is rethrown unchanged
            // through sneakyThrow, so no checked exception needs to be declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final BigDecimal decimalValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BigDecimalNode)) {
            return false;
        }
        BigDecimal bigDecimal = ((BigDecimalNode) obj).value;
        // compareTo ignores scale, so nodes holding 2.0 and 2.00 are equal here even though
        // BigDecimal.equals would call them different.
        if (bigDecimal.compareTo(this.value) != 0) {
            z = false;
        }
        return z;
    }

    @Override
    public final JsonToken asToken() {
        // The token is always the floating-point kind, even for integral values such as 3.
        return JsonToken.VALUE_NUMBER_FLOAT;
    }

    @Override
    public final String asText() {
        return this.value.toString();
    }

    @Override
    public final double doubleValue() {
        return this.value.doubleValue();
    }

    @Override
    public final int hashCode() {
        return Double.valueOf(this.value.doubleValue()).hashCode();
    }

    @Override
    public final int intValue() {
        return this.value.intValue();
    }

    @Override
    public final boolean isIntegralValue() {
        BigDecimal bigDecimal = this.value;
        // The checks run in order. Zero is integral. A non-positive scale, as in 12E+2 with scale
        // -2, is integral. Otherwise trailing zeros are stripped: 3.00 becomes 3 with scale 0 and
        // counts, while 3.10 becomes 3.1 with scale 1 and does not.
        return bigDecimal.signum() == 0 || bigDecimal.scale() <= 0 || bigDecimal.stripTrailingZeros().scale() <= 0;
    }

    @Override
    public final long longValue() {
        return this.value.longValue();
    }

    @Override
    public final Number getNumberValue() {
        return this.value;
    }

    @Override
    public final NumberType numberType() {
        return NumberType.BIG_DECIMAL;
    }

    @Override
    public final void serialize(JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        jsonGenerator.writeNumber(this.value);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
