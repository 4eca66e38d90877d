/*
 * Supplies a Density whose density and font scale are both fixed at 1.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public final class FixedDensity implements Density {
    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }
}
