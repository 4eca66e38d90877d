/*
 * Static helpers used across the program. Some map small 1-based ordinals to fixed strings or
 * values, and others build strings with a StringBuilder or combine float hashes into a
 * 31-multiplier chain. There are also Compose replace-group shortcuts, protobuf size sums and
 * helpers that register definitions with a module. The lookups differ on bad input: some throw
 * NullPointerException through throw null, and others return the four-character text "null".
 * Callers must know which kind they are using.
 */
package app.core;

import androidx.compose.runtime.Composer;

import com.pelrerel.amiondroid.presentation.compose.theme.AmionThemeKt;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

/**
 * Shared static helpers: string building, ordinal-to-name lookups, hash combining,
 * Compose group shortcuts, protobuf size sums and null-only casts.
 */
public abstract class DefinitionFactories {
    /**
     * Maps 1, 2 and 3 to CRLF, CR and LF. Any other index reaches throw null, which raises a
     * NullPointerException.
     */
    public static String lineSeparatorFor(int index) {
        if (index == 1) return "\r\n";
        if (index == 2) return "\r";
        if (index == 3) return "\n";
        throw null;
    }

    /**
     * Converts a 1-based index in 1..5 to 0..4; for example, 3 gives 2. Values outside that range
     * throw NullPointerException.
     */
    public static long indexToLongValue(int index) {
        if (index < 1 || index > 5) throw null;
        return index - 1;
    }

    /**
     * One step of a hash chain: it adds next to the float's hash, then multiplies. For example,
     * hashCombine(0f, 5, 31) is (0 + 5) * 31 = 155. RelativeCurveTo.hashCode chains this once per
     * middle field.
     */
    public static int hashCombine(float hash, int next, int multiplier) {
        return (Float.hashCode(hash) + next) * multiplier;
    }

    /**
     * Accepts only null; any non-null value throws ClassCastException.
     */
    public static void requireNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullElement(CoroutineContext.Element e) {
        if (e != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The result is just first, with capacity used only to size the buffer. The string second goes
     * only to the not-null check and never appears in the output.
     */
    public static String createStringWithCapacity(int capacity, String first, String second) {
        String sb = new StringBuilder(capacity).append(first).toString();
        Intrinsics.checkNotNullExpressionValue(sb, second);
        return sb;
    }

    /**
     * Returns the builder's whole contents, so any text already in sb is part of the result.
     */
    public static String appendBooleanAndChar(StringBuilder sb, boolean value, char tag) {
        sb.append(value);
        sb.append(tag);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Checks first, then returns a new empty builder; first is not appended.
     */
    public static StringBuilder newCheckedBuilder(String first, String second) {
        Intrinsics.checkNotNullExpressionValue(first, second);
        return new StringBuilder();
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendLongAndChar(StringBuilder sb, long value, char tag) {
        sb.append(value);
        sb.append(tag);
        return sb.toString();
    }

    /**
     * Integer arithmetic that multiplies before dividing, with division truncating toward zero.
     * For example, (7, 3, 2, 1) gives 21 / 2 + 1 = 11. The product wraps on int overflow before
     * the division.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    public static void appendIntAndStrings(StringBuilder sb, int value, String tag1, String tag2, String tag3) {
        sb.append(value);
        sb.append(tag1);
        sb.append(tag2);
        sb.append(tag3);
    }

    /**
     * Stores a fresh holder as the composer's remembered value for the current slot and returns
     * that same instance.
     */
    public static StateHolder rememberNewHolder(Composer composer) {
        StateHolder holder = new StateHolder();
        composer.updateRememberedValue(holder);
        return holder;
    }

    /**
     * Ends the current replace group and opens a new one keyed by groupKey before reading, so the
     * value comes from the new group. That group is left open for the caller to end.
     */
    public static Object rememberedValueInGroup(Composer composer, int groupKey) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(groupKey);
        return composer.rememberedValue();
    }

    /**
     * Opens a replace group without closing it and returns the current theme colors read from the
     * composition.
     */
    public static Object consumeThemeColors(Composer composer, int groupKey) {
        composer.startReplaceGroup(groupKey);
        return composer.consume(AmionThemeKt.getAmionColors());
    }

    /**
     * Adds the size computed by n.l0 for preBase to the three sizes passed in.
     */
    public static int computeVarintSizeSum(int preBase, int sizeA, int sizeB, int tagSize) {
        return androidx.datastore.preferences.protobuf.n.l0(preBase) + sizeA + sizeB + tagSize;
    }

    public static int computeSizeSum(int preBase, int sizeA, int sizeB, int tagSize) {
        return com.google.crypto.tink.shaded.protobuf.m.h1(preBase) + sizeA + sizeB + tagSize;
    }

    /**
     * The message is value followed by the three strings. If ShapeUtils.fail returns, throw null
     * still stops the method, so it never returns normally.
     */
    public static void appendAndFail(StringBuilder sb,
                               int value,
                               String prefix,
                               String mid,
                               String suffix) {
        sb.append(value);
        sb.append(prefix);
        sb.append(mid);
        sb.append(suffix);
        ShapeUtils.fail(sb.toString());
        throw null;
    }

    /**
     * An offset of 1 gives the last element. An offset of 0, or one larger than the size, makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offsetFromEnd) {
        return list.get(list.size() - offsetFromEnd);
    }

    public static BindingHolder createRegisteredWrapper(DefinitionSpec definition,
                                                 ModuleBuilder module) {
        // The wrapper is registered with the module before it is returned, so the caller holds the
        // registered instance.
        BindingHolder wrapper = new BindingHolder(definition);
        module.register(wrapper);
        return wrapper;
    }

    public static BeanInstanceHolder createRegisteredInstanceHolder(DefinitionSpec definition,
                                                          ModuleBuilder module) {
        BeanInstanceHolder wrapper = new BeanInstanceHolder(definition);
        module.register(wrapper);
        return wrapper;
    }

    public static String concatObject(String prefix, AppFragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Values 1..9 map to alignment names; any other value throws NullPointerException.
     */
    public static String describeAlignment(int alignment) {
        switch (alignment) {
            case 1: return "NONE";
            case 2: return "LEFT";
            case 3: return "TOP";
            case 4: return "RIGHT";
            case 5: return "BOTTOM";
            case 6: return "BASELINE";
            case 7: return "CENTER";
            case 8: return "CENTER_X";
            case 9: return "CENTER_Y";
            default: throw null;
        }
    }

    /**
     * Unknown values return the text "null" instead of throwing.
     */
    public static String describeVisibility(int v) {
        if (v == 1) return "Visible";
        if (v == 2) return "Clip";
        if (v == 3) return "ExpandIndicator";
        if (v == 4) return "ExpandOrCollapseIndicator";
        return "null";
    }

    public static String describeCurveType(int m) {
        // 1 gives EXPONENTIAL, 2 gives LINEAR, and anything else gives "null".
        return m != 1 ? (m == 2 ? "LINEAR" : "null") : "EXPONENTIAL";
    }

    public static String describeConfigUpdateStatus(int reason) {
        if (reason == 1) return "UNKNOWN";
        if (reason == 2) return "CONFIG_UPDATE_STREAM_ERROR";
        if (reason == 3) return "CONFIG_UPDATE_MESSAGE_INVALID";
        if (reason == 4) return "CONFIG_UPDATE_NOT_FETCHED";
        if (reason == 5) return "CONFIG_UPDATE_UNAVAILABLE";
        return "null";
    }

    /**
     * Only 1 and 2 are valid; other values throw NullPointerException.
     */
    public static String describeSourceType(int source) {
        if (source == 1) return "BASE";
        if (source == 2) return "REALTIME";
        throw null;
    }

    public static String describeConstraintAnchor(int anchor) {
        switch (anchor) {
            case 1: return "UNKNOWN";
            case 2: return "HORIZONTAL_DIMENSION";
            case 3: return "VERTICAL_DIMENSION";
            case 4: return "LEFT";
            case 5: return "RIGHT";
            case 6: return "TOP";
            case 7: return "BOTTOM";
            case 8: return "BASELINE";
            default: return "null";
        }
    }

    /**
     * Values 1..10 map to names; anything else throws NullPointerException.
     */
    public static String describeJsonType(int jsonValueType) {
        switch (jsonValueType) {
            case 1: return "Array";
            case 2: return "Object";
            case 3: return "Integer";
            case 4: return "Float";
            case 5: return "Boolean";
            case 6: return "String";
            case 7: return "Binary";
            case 8: return "EmptyArray";
            case 9: return "EmptyObject";
            case 10: return "EmptyString";
            default: throw null;
        }
    }
}
