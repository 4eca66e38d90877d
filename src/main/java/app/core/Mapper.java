/*
 * One class implements many unrelated one-argument functions, and the $type fixed at construction
 * selects which one invoke runs. The int overload covers the integer mappings: identity for types
 * 0 and 1, negated half for all others. The Object overload unboxes numbers into that overload and
 * handles colours, transform origins, vectors, sizes, transition specs and a Function0 call
 * directly. Shared static instances exist for types 0 to 9, 12 and 13.
 */
package app.core;

import androidx.compose.animation.core.Transition$Segment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Mapper extends LambdaBase  implements Function1
{
    public static final Mapper BOOLEAN_CHECK;
    public static final Mapper DURATION_SEGMENT;
    public static final Mapper IDENTITY_INT;
    public static final Mapper IDENTITY_INT_ALT;
    public static final Mapper INT_VALUE;
    public static final Mapper OFFSET_VALUE;
    public static final Mapper RECT_TO_VECTOR;
    public static final Mapper SEGMENT_ANIMATION;
    public static final Mapper SEGMENT_SIZE;
    public static final Mapper SIZE_TO_VECTOR;
    public static final Mapper VECTOR_TO_RECT;
    public static final Mapper VOID_INVOKE;

    public final int $type;

    /**
     * Java integer division truncates toward zero, so the halving branches map 7 to -3 and -7 to
     * 3. Only types 0, 1, 10 and 11 are routed here from invoke(Object).
     */
    public final Integer invoke(int i) {
        switch (this.$type) {
            case 0:
                return Integer.valueOf(i);
            case 1:
                return Integer.valueOf(i);
            case 10:
                return Integer.valueOf((-i) / 2);
            default:
                return Integer.valueOf((-i) / 2);
        }
    }

    static {
        IDENTITY_INT = new Mapper(0);
        IDENTITY_INT_ALT = new Mapper(1);
        BOOLEAN_CHECK = new Mapper(2);
        SEGMENT_SIZE = new Mapper(3);
        VECTOR_TO_RECT = new Mapper(4);
        RECT_TO_VECTOR = new Mapper(5);
        SIZE_TO_VECTOR = new Mapper(6);
        DURATION_SEGMENT = new Mapper(7);
        OFFSET_VALUE = new Mapper(8);
        INT_VALUE = new Mapper(9);
        SEGMENT_ANIMATION = new Mapper(12);
        VOID_INVOKE = new Mapper(13);
    }

    /**
     * Passes arity 1 to LambdaBase, which matches the single-argument invoke.
     */
    public Mapper(int i) {
        super(1);
        this.$type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        // Computed on every call, but only the types 8 and 9 branches use it.
        long zero = PackedInts.pack(0, 0);
        switch (this.$type) {
            case 0:
                return invoke(((Number) receiver).intValue());
            case 1:
                return invoke(((Number) receiver).intValue());
            case 2:
                return Boolean.valueOf(((Boolean) receiver).booleanValue());
            // The colour is converted with CodecSpecs.CONVERSION_SPACE before its channels are
            // read. The Vector4 receives alpha first, then red, green and blue.
            case 3:
                PackedColor color = (PackedColor) receiver;
                long colorJ = PackedColor.convert(color.value, CodecSpecs.CONVERSION_SPACE);
                float red = PackedColor.red(colorJ);
                float green = PackedColor.green(colorJ);
                float blue = PackedColor.blue(colorJ);
                float alpha = PackedColor.alpha(colorJ);
                return new Vector4(alpha, red, green, blue);
            // Builds a converter that pairs the shared type 3 mapper with a LayoutFunction of kind
            // 3 wrapping the given spec.
            case 4:
                CodecSpec size = (CodecSpec) receiver;
                return new AnimationConverter(SEGMENT_SIZE, new LayoutFunction(3, size));
            // Types 5 and 6 are inverses: 5 unpacks the TransformOrigin's packed long into a
            // two-component vector, and 6 packs a vector's two components back into a
            // TransformOrigin.
            case 5:
                long j = ((TransformOrigin) receiver).a;
                return new Vector2(TransformOrigin.b(j), TransformOrigin.c(j));
            case 6:
                Vector2 vector = (Vector2) receiver;
                return new TransformOrigin(androidx.compose.ui.graphics.a_2.j(vector.v1, vector.v2));
            // Inside this branch $type is always 7, so the comparison selects createSpec(0.0f,
            // null, 7). The same test in the type 12 branch instead returns
            // androidx.compose.animation.b.c.
            case 7:
                Transition$Segment transition = (Transition$Segment) receiver;
                int i = this.$type;
                return i != 7 ? androidx.compose.animation.b.c : FloatFormatter.createSpec(0.0f, null, 7);
            // Types 8 and 9 ignore the input size and always return an IntSize holding the packed
            // pair (0, 0).
            case 8:
                long j2 = ((IntSize) receiver).a;
                return new IntSize(zero);
            case 9:
                long j3 = ((IntSize) receiver).a;
                return new IntSize(zero);
            case 10:
                return invoke(((Number) receiver).intValue());
            case 11:
                return invoke(((Number) receiver).intValue());
            case 12:
                Transition$Segment transition2 = (Transition$Segment) receiver;
                int i2 = this.$type;
                return i2 != 7 ? androidx.compose.animation.b.c : FloatFormatter.createSpec(0.0f, null, 7);
            // Types 13 and above, and any other unlisted type, treat the receiver as a Function0,
            // call it once and return Unit2.INSTANCE.
            default:
                ((Function0) receiver).invoke();
                return Unit2.INSTANCE;
        }
    }
}
