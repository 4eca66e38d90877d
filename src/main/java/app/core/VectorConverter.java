/*
 * One Function1 class whose id picks a conversion, with named shared instances for the ids in use.
 * Most ids come in pairs that convert between a packed or wrapped value and a VectorPair,
 * ScalarValue or PaddingFloats, and back again. Ids 0 to 2 ignore their input and return
 * UnitValue.INSTANCE, 3 runs a Function0, and any id not matched falls into the default, which
 * builds a PackedSize.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VectorConverter extends LambdaBase implements Function1 {

    /**
     * Id 2 returns UnitValue.INSTANCE for any input, not the input itself.
     */
    public static final VectorConverter IDENTITY = new VectorConverter(2);

    public static final VectorConverter INVOKE_ACTION = new VectorConverter(3);

    public static final VectorConverter PACKED_FLOATS_TO_VECTOR = new VectorConverter(5);

    public static final VectorConverter VECTOR_TO_PACKED_FLOATS = new VectorConverter(6);

    public static final VectorConverter PRESS_OFFSET_TO_VECTOR = new VectorConverter(7);

    public static final VectorConverter VECTOR_TO_PRESS_OFFSET = new VectorConverter(8);

    public static final VectorConverter FLOAT_TO_VECTOR = new VectorConverter(9);

    public static final VectorConverter VECTOR_TO_FLOAT = new VectorConverter(10);

    public static final VectorConverter MILLIS_TO_VECTOR = new VectorConverter(11);

    public static final VectorConverter VECTOR_TO_MILLIS = new VectorConverter(12);

    public static final VectorConverter INT_SIZE_TO_VECTOR = new VectorConverter(13);

    public static final VectorConverter VECTOR_TO_INT_SIZE = new VectorConverter(14);

    public static final VectorConverter INT_TO_VECTOR = new VectorConverter(15);

    public static final VectorConverter VECTOR_TO_INT = new VectorConverter(16);

    public static final VectorConverter OFFSET_TO_VECTOR = new VectorConverter(17);

    public static final VectorConverter VECTOR_TO_OFFSET = new VectorConverter(18);

    public static final VectorConverter EDGES_TO_VECTOR = new VectorConverter(19);

    public static final VectorConverter VECTOR_TO_EDGES = new VectorConverter(20);

    public static final VectorConverter SIZE_TO_VECTOR = new VectorConverter(21);

    public static final VectorConverter VECTOR_TO_SIZE = new VectorConverter(22);

    public final int id;

    public VectorConverter(int i) {
        super(1);
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                IgnoredValue ignoredValue = (IgnoredValue) obj;
                return UnitValue.INSTANCE;
            }
            case 1: {
                IgnoredValue ignoredValue = (IgnoredValue) obj;
                return UnitValue.INSTANCE;
            }
            case 2: {
                IgnoredValue ignoredValue = (IgnoredValue) obj;
                return UnitValue.INSTANCE;
            }
            case 3:
                ((Function0) obj).invoke();
                return UnitValue.INSTANCE;
            // Id 4 passes the value to CastChecks.verify and then throws a NullPointerException
            // through throw null, so it never returns a value.
            case 4:
                CastChecks.verify(obj);
                throw null;
            case 5: {
                // The high 32 bits hold the first float and the low 32 bits the second, so packed
                // 0x3F800000_40000000 gives (1.0, 2.0).
                long packedValue = ((PackedFloatPair) obj).packedValue;
                return new VectorPair(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 0xffffffffL)));
            }
            case 6: {
                VectorPair vectorPair = (VectorPair) obj;
                float f3 = vectorPair.v1;
                float f4 = vectorPair.v2;
                // Masking the second float's bits with 0xffffffff keeps a negative bit pattern
                // from sign-extending over the first float in the high half.
                long packFloats = (long) Float.floatToRawIntBits(f3) << 32 | 0xffffffffL & Float.floatToRawIntBits(f4);
                return new PackedFloatPair(packFloats);
            }
            case 7: {
                float value = ((PressOffset) obj).value;
                return new ScalarValue(value);
            }
            case 8: {
                float value = ((ScalarValue) obj).value;
                return new PressOffset(value);
            }
            case 9: {
                // Any Number is accepted here and narrowed to float, so a large long loses
                // precision.
                float floatValue = ((Number) obj).floatValue();
                return new ScalarValue(floatValue);
            }
            case 10:
                return ((ScalarValue) obj).value;
            case 11: {
                // The two ints are split as signed halves, so (3 << 32) | 5 gives (3, 5), and a
                // low half of 0xffffffff gives -1.
                long j = ((Millis) obj).packedValue;
                return new VectorPair((int) (j >> 32), (int) (j & 0xffffffffL));
            }
            case 12: {
                VectorPair vectorPair = (VectorPair) obj;
                // Each component is rounded with Math.round before the pair is packed, so 2.5
                // becomes 3 and -2.5 becomes -2.
                long packed = IntOffset3.packIntsHighLowCopy(Math.round(vectorPair.v1), Math.round(vectorPair.v2));
                return new Millis(packed);
            }
            case 13: {
                long packedValue = ((PackedIntSize) obj).packedValue;
                return new VectorPair((int) (packedValue >> 32), (int) (packedValue & 0xffffffffL));
            }
            case 14: {
                VectorPair vectorPair = (VectorPair) obj;
                // Sizes are rounded and negative results are clamped to 0, so (-3.4, 7.6) packs as
                // width 0 and height 8.
                int round = Math.round(vectorPair.v1);
                int width = round < 0 ? 0 : round;
                int round1 = Math.round(vectorPair.v2);
                long packed = IntOffset3.packIntsHighLow(width, round1 >= 0 ? round1 : 0);
                return new PackedIntSize(packed);
            }
            case 15: {
                int intValue = ((Number) obj).intValue();
                return new ScalarValue(intValue);
            }
            case 16:
                // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
                return (int) ((ScalarValue) obj).value;
            case 17: {
                long packedValue = ((PackedOffset) obj).packedValue;
                return new VectorPair(PackedOffset.xOf(packedValue), PackedOffset.yOf(packedValue));
            }
            case 18: {
                VectorPair vectorPair = (VectorPair) obj;
                long packed = OffsetPacking.pack(vectorPair.v1, vectorPair.v2);
                return new PackedOffset(packed);
            }
            case 19: {
                EdgeValues edges = (EdgeValues) obj;
                // Left, top, right and bottom fill the four PaddingFloats slots in order, and id
                // 20 reads start, top, end and bottom back into those positions.
                return new PaddingFloats(edges.left, edges.top, edges.right, edges.bottom);
            }
            case 20: {
                PaddingFloats paddingFloats = (PaddingFloats) obj;
                return new EdgeValues(paddingFloats.start, paddingFloats.top, paddingFloats.end, paddingFloats.bottom);
            }
            case 21: {
                long packedValue = ((PackedSize) obj).packedValue;
                return new VectorPair(PackedSize.getWidth(packedValue), PackedSize.getHeight(packedValue));
            }
            default: {
                // Id 22 and every id not listed above convert a VectorPair back to a PackedSize
                // through ChangedFlags.packSize.
                VectorPair vectorPair = (VectorPair) obj;
                long packed = ChangedFlags.packSize(vectorPair.v1, vectorPair.v2);
                return new PackedSize(packed);
            }
        }
    }
}
