/*
 * Builds a lookup array sized to the number of FlexibilityMode values. Slots 1 and 2 are set to 1
 * and 2, all other slots stay 0, and each assignment is guarded against NoSuchFieldError.
 */
package app.core;

public abstract class FlexibilityModeSwitchMap {
    public static final int[] $SwitchMap$app$core$FlexibilityMode;

    static {
        int[] ordinals = new int[FlexibilityMode.values().length];
        try {
            FlexibilityMode mode = FlexibilityMode.FORCE_FLEXIBILITY;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FlexibilityMode mode = FlexibilityMode.FORCE_FLEXIBILITY;
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$FlexibilityMode = ordinals;
    }
}
