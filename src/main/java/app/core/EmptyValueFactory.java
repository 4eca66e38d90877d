/*
 * Shared factory that builds a fresh AnimatableHolder on each invoke, around an Animatable
 * starting at 0f with the float converter.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class EmptyValueFactory extends LambdaBase implements Function0 {
    public static final EmptyValueFactory instance = new EmptyValueFactory(0);

    public EmptyValueFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new AnimatableHolder(new Animatable(Float.valueOf(0.0f), VectorConverters.floatConverter, null, 12));
    }

}
