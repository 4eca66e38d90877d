/*
 * Builds a table indexed by Mode ordinal that holds case numbers 1 to 9, so a switch can map a
 * Mode to a branch; for example, ordinal 6 maps to 3 and ordinal 2 maps to 4.
 */
package app.core;

public abstract class ModeOrdinalMap {
    public static final int[] $SwitchMap$app$core$Mode;

    static {
        int[] ordinals = new int[Mode.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError e) {}
        // Any slot not written above keeps 0.
        $SwitchMap$app$core$Mode = ordinals;
    }
}
