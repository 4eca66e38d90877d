/*
 * Supplies one dimension of a SizedHost as a Float on demand. Kind 0 gives the width and any other
 * kind gives the height, each read as an int at call time and converted to float.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class FloatProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final SizedHost source;

    public FloatProvider(SizedHost sizedHost, int i) {
        super(0);
        this.kind = i;
        this.source = sizedHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float fValueOf;
        Float fValueOf2;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        // The size is read fresh on every invoke and never cached, so later
                        // changes to the host's size are seen on the next call.
                        fValueOf = Float.valueOf((float) this.source.size.width.getIntValue());
                        break;
                    default:
                        fValueOf = Float.valueOf((float) this.source.size.height.getIntValue());
                        break;
                }
                return fValueOf;
            default:
                switch (this.kind) {
                    case 0:
                        fValueOf2 = Float.valueOf((float) this.source.size.width.getIntValue());
                        break;
                    default:
                        fValueOf2 = Float.valueOf((float) this.source.size.height.getIntValue());
                        break;
                }
                return fValueOf2;
        }
    }
}
