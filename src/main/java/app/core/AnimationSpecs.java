/*
 * Holds four keyed composable lambdas, one for each SpringSpecKind from FIRST to FOURTH. They are
 * built once in the static initializer, so every reader shares the same instances. Each one is
 * given false as its second argument and a fixed integer key.
 */
package app.core;

public abstract class AnimationSpecs {

    public static final KeyedComposableLambda fadeInSpec;

    public static final KeyedComposableLambda fadeOutSpec;

    public static final KeyedComposableLambda slideInSpec;

    public static final KeyedComposableLambda slideOutSpec;

    static {
        SpringSpecKind kind = SpringSpecKind.FIRST;
        Object unused = ComposableLambdas.SENTINEL;
        fadeInSpec = new KeyedComposableLambda(kind, false, 1244569435);
        fadeOutSpec = new KeyedComposableLambda(SpringSpecKind.SECOND, false, 668820324);
        slideInSpec = new KeyedComposableLambda(SpringSpecKind.THIRD, false, 1233169686);
        slideOutSpec = new KeyedComposableLambda(SpringSpecKind.FOURTH, false, 412350847);
    }
}
