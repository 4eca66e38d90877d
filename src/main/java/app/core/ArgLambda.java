/*
 * Two-argument callback chosen by kind: kind 0 skips a composable group when allowed, any other
 * kind tells whether an offset lies outside a rectangle.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ArgLambda extends LambdaBase implements Function2 {
    public static final ArgLambda composerSkipper = new ArgLambda(0);
    public static final ArgLambda boundsChecker = new ArgLambda(1);

    public final int kind;

    public ArgLambda(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // Passes only when the changed bits masked with 0xb equal 2, as for 2 or 6, and
                // the composer is skipping; 3 fails the mask.
                if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }


                return Unit2.INSTANCE;
            }

            default: {
                Offset it = (Offset) p1;
                Rect2 bounds = (Rect2) p2;
                boolean z = false;

                if (it != null) {
                    long packed = it.packedValue;
                    // Edges count as inside: with right 10, x 10 gives false and x 10.5 gives
                    // true; a null offset also gives false.
                    if ((Offset.getX(packed) < bounds.left) || (Offset.getX(packed) > bounds.right) || (Offset.getY(packed) < bounds.top) || (Offset.getY(packed) > bounds.bottom)) z = true;
                }
                return z;
            }
        }
    }
}
