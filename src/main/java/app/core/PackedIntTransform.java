/*
 * Function that applies a stored int transform to the low 32 bits of a packed size value and
 * repacks it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class PackedIntTransform extends LambdaBase implements Function1 {

    public final Function1 transform;

    public PackedIntTransform(Function1 function1) {
        super(1);
        this.transform = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j = ((SizeUtils) obj).packedValue;
        // The high half is passed to pack unchanged, while the low half, masked with 4294967295L,
        // goes through transform.
        return new SizeUtils(DigitParser.pack((int) (j >> 32),
                ((Number) transform.invoke(Integer.valueOf((int) (j & 4294967295L)))).intValue()));
    }
}
