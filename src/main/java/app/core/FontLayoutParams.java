/*
 * Holds a font resolver, density and layout direction together with an optional text layout cache.
 */
package app.core;

import androidx.compose.ui.text.font.FontFamily$Resolver;
import androidx.compose.ui.unit.Density;

public final class FontLayoutParams {

    public final TextLayoutCache cache;

    public final Density density;

    public final FontFamily$Resolver resolver;

    public final LayoutDirection textStyle;

    public FontLayoutParams(FontFamily$Resolver resolver, Density density, LayoutDirection textStyle, int i) {
        this.resolver = resolver;
        this.density = density;
        this.textStyle = textStyle;
        // A positive i is passed to the new cache; zero or a negative value leaves cache null, so
        // users must handle a missing cache.
        this.cache = i > 0 ? new TextLayoutCache(i) : null;
    }
}
