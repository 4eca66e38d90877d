/*
 * Holds a modifier-local key for window insets, plus a helper that applies given insets to a
 * modifier through a composed modifier.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.Modifier;

public abstract class InsetsModifiers {
    public static final ModifierLocalKey insetsProvider;

    static {
        // The key's default value comes from DefaultInsetsFactory.INSTANCE.
        insetsProvider = new ModifierLocalKey(DefaultInsetsFactory.INSTANCE);
    }

    public static final Modifier applyWindowInsets(Modifier modifier, WindowInsets windowInsets) {
        // A new InsetsModifierFactory is built on every call, with the given insets and the code
        // 1.
        return ModifierComposer.composedModifier(modifier, Inspectors.DEFAULT_INSPECTOR, new InsetsModifierFactory(windowInsets, 1));
    }
}
