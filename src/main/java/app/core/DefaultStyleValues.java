/*
 * Holds two shared constants: a map from nine Animations properties to a Float each, built once in
 * the static initializer, and a default EdgeValues with all four sides at 0.5.
 */
package app.core;

import java.util.Map;

public abstract class DefaultStyleValues {

    public static final Map DEFAULT_SCALE_MAP;

    public static final EdgeValues DEFAULT_PADDING = new EdgeValues(0.5f, 0.5f, 0.5f, 0.5f);

    static {
        // Scale X, scale Y and rotation share 1.0, alpha gets 0.01, the three translations share
        // 0.5, and elevation and corner get 0.1. The array size must match the nine slots filled
        // below.
        DateShiftPair[] dateShiftPairArr = new DateShiftPair[9];
        AnimationConverter animationConverter = Animations.SCALE_X;
        Float valueOf = Float.valueOf(1.0f);
        dateShiftPairArr[0] = new DateShiftPair(animationConverter, valueOf);
        dateShiftPairArr[1] = new DateShiftPair(Animations.SCALE_Y, valueOf);
        dateShiftPairArr[2] = new DateShiftPair(Animations.ROTATION, valueOf);
        dateShiftPairArr[3] = new DateShiftPair(Animations.ALPHA, Float.valueOf(0.01f));
        Float valueOf2 = Float.valueOf(0.5f);
        dateShiftPairArr[4] = new DateShiftPair(Animations.TRANSLATION_X, valueOf2);
        dateShiftPairArr[5] = new DateShiftPair(Animations.TRANSLATION_Y, valueOf2);
        dateShiftPairArr[6] = new DateShiftPair(Animations.TRANSLATION_Z, valueOf2);
        dateShiftPairArr[7] = new DateShiftPair(Animations.ELEVATION, Float.valueOf(0.1f));
        dateShiftPairArr[8] = new DateShiftPair(Animations.CORNER, Float.valueOf(0.1f));
        DEFAULT_SCALE_MAP = kotlin.collections.a_2.S2(dateShiftPairArr);
    }
}
