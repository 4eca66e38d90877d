/*
 * Maps ContentType ordinals 0, 1 and 2 to case numbers 1, 2 and 3, in an array sized to the number
 * of ContentType values; any other entries stay 0.
 */
package app.core;

public abstract class ContentTypeSwitchMap {

    public static final int[] $SwitchMap$app$core$ContentType;

    static {
        int[] is = new int[ContentType.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$ContentType = is;
    }
}
