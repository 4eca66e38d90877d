/*
 * Builds, at class load, int tables indexed by enum ordinal whose entries are the case numbers a
 * switch jumps to; slots left at 0 fall to the default branch. Each assignment sits in its own
 * try, so a NoSuchFieldError from one constant reference skips only that slot.
 */
package app.core;

// Ordinal-to-case tables used by enum switches.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$core$AccessorKind;
    public static final int[] $SwitchMap$app$core$ModalityKind;

    static {
        // Tables are sized by values().length. An enum with fewer constants than an index written
        // here throws ArrayIndexOutOfBoundsException, which the catches don't cover and which
        // fails class initialization.
        int[] accessorKinds = new int[AccessorKind.values().length];
        try {
            accessorKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accessorKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accessorKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            accessorKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$AccessorKind = accessorKinds;
        // ModalityKind case numbers do not follow ordinal order: ordinal 0 maps to 1, 2 to 2, 3 to
        // 3 and 1 to 4, so a switch that reaches ordinal 1 takes the fourth case.
        int[] modalityKinds = new int[ModalityKind.values().length];
        try {
            modalityKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading ModalityKind.FINAL inside the try is the access that can raise
            // NoSuchFieldError; the slot is written only if it succeeds.
            ModalityKind modality = ModalityKind.FINAL;
            modalityKinds[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ModalityKind modality = ModalityKind.FINAL;
            modalityKinds[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ModalityKind modality = ModalityKind.FINAL;
            modalityKinds[1] = 4;
        } catch (NoSuchFieldError e) {}
        int[] memberOrigins = new int[MemberOrigin.values().length];
        try {
            memberOrigins[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            memberOrigins[1] = 2;
        } catch (NoSuchFieldError e) {}
        // MemberOrigin ordinal 4 gets case 3, and ordinals 2 and 3 get cases 4 and 5.
        try {
            memberOrigins[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            memberOrigins[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            memberOrigins[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            memberOrigins[5] = 6;
        } catch (NoSuchFieldError e) {}
        // VisibilityLevel numbers follow ordinal order, with ordinal n mapping to case n + 1
        // across all seven slots.
        int[] visibilityLevels = new int[VisibilityLevel.values().length];
        try {
            visibilityLevels[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityLevels[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityLevels[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityLevels[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityLevels[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityLevels[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityLevels[6] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$ModalityKind = modalityKinds;
        int[] declarationKinds = new int[DeclarationKind.values().length];
        try {
            declarationKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // As with ModalityKind, reading DeclarationKind.CLASS guards each slot after the
            // first; ordinal n maps to case n + 1.
            DeclarationKind kind = DeclarationKind.CLASS;
            declarationKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DeclarationKind kind = DeclarationKind.CLASS;
            declarationKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DeclarationKind kind = DeclarationKind.CLASS;
            declarationKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DeclarationKind kind = DeclarationKind.CLASS;
            declarationKinds[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DeclarationKind kind = DeclarationKind.CLASS;
            declarationKinds[5] = 6;
        } catch (NoSuchFieldError e) {}
        // NullabilityState and TypeUsageKind numbers follow ordinal order, starting at 1.
        int[] nullabilityStates = new int[NullabilityState.values().length];
        try {
            nullabilityStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            nullabilityStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            nullabilityStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] typeUsageKinds = new int[TypeUsageKind.values().length];
        try {
            typeUsageKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeUsageKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeUsageKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeUsageKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] variances = new int[TypeVariance.values().length];
        // TypeVariance ordinal 1 maps to case 1, 2 to 2, and 0 to 3.
        try {
            variances[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            variances[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            variances[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
