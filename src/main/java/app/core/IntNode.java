/*
 * Represents a JSON integer node backed by a 32-bit int. Each conversion query, such as long,
 * double, BigDecimal, BigInteger, text or boolean, is answered directly from that int, and
 * serialization writes it as a number. valueOf hands out shared preallocated nodes for small
 * values and allocates new ones otherwise, so nodes must be compared with equals rather than by
 * identity.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Numeric node that contains simple 32-bit integer values.
 */
public final class IntNode extends NumericValueNode {

    /**
     * Twelve shared nodes, where slot i holds value i - 1, so slots 0 to 11 cover -1 to 10.
     */
    public final static IntNode[] CACHE;

    static {
        CACHE = new IntNode[12];
        for (int i = 0; i < CACHE.length; ++i) {
            // Offsets by one so that index 0 holds -1.
            CACHE[i] = new IntNode(i - 1);
        }
    }

    public final int value;

    public IntNode(int v) {
        value = v;
    }

    /**
     * Factory method that returns a cached instance for values from -1 to 10.
     *
     * @return node that contains specified value
     */
    public static IntNode valueOf(int value) {
        // This range must match the cache size. For example, 10 maps to CACHE[11], the last slot,
        // while 11 falls through to a fresh node.
        if (value <= 10 && value >= -1) {
            // Subtracting -1 adds one, so value -1 maps to index 0 and value 5 to index 6.
            return CACHE[value - -1];
        }
        return new IntNode(value);
    }

    //
    //  Numeric conversions

    @Override
    public TokenType asToken() {
        return TokenType.VALUE_NUMBER_INT;
    }

    @Override
    public String asText() {
        return NumberOutputHelper.format(value);
    }

    @Override
    public boolean asBoolean() {
        // Any nonzero value, negatives included, counts as true.
        return (value != 0);
    }

    @Override
    public boolean canConvertToInt() {
        return true;
    }

    @Override
    public boolean isIntegralNumber() {
        return true;
    }

    @Override
    public boolean isBigIntegerValue() {
        return true;
    }

    @Override
    public long longValue() {
        return (long) value;
    }

    @Override
    public double doubleValue() {
        return (double) value;
    }

    @Override
    public BigDecimal decimalValue() {
        return BigDecimal.valueOf((long) value);
    }

    @Override
    public BigInteger bigIntegerValue() {
        return BigInteger.valueOf((long) value);
    }

    //
    //  Serialization

    @Override
    public void serialize(JsonWriter w, SerializationContext provider) {
        w.writeNumber(value);
    }

    //
    //  Java object (value) methods

    @Override
    public int hashCode() {
        // Uses the int itself as the hash, which is consistent with equals comparing only value.
        return value;
    }

    @Override
    public Number         numberValue() { return Integer.valueOf(value); }

    @Override
    public int            intValue() { return value; }

    @Override
    public NumberKind     numberType() { return NumberKind.INT; }

    @Override
    public boolean        equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // Only another IntNode can be equal, so a numerically equal node of a different class is
        // not.
        if (o instanceof IntNode) {
            return ((IntNode) o).value == value;
        }
        return false;
    }
}
