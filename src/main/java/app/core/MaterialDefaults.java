/*
 * Composition-time defaults: four sizes copied from token classes at load, and accessors that read
 * values from the current composer. The two color accessors consume the LocalConfiguration
 * provided under LocalProvider2.colorSchemeLocal and cache a ComponentColors on it, each in its
 * own field. Later calls that see the same configuration object therefore get the same colors
 * object back. getSurfaceStyle wraps the current holder's insets with a side mask, and
 * getTextStyles pairs the result of material3 g.h with ShapeTransform.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.Composer;

import java.util.WeakHashMap;

public abstract class MaterialDefaults
{
    public static final float extraLargeSize;
    public static final float largeSize;
    public static final float mediumSize;
    public static final float smallSize;
    
    public static LimitedInsets getSurfaceStyle(final Composer composer) {
        final WeakHashMap viewMap = InsetsHolder.viewMap;
        final InsetsHolder holder = InsetsHolderLocal.current(composer);
        // The mask ORs bit 0x10 into SideFlags.horizontal; LimitedInsets receives it together with
        // the holder's insets.
        final int sides = SideFlags.horizontal | 0x10;
        return new LimitedInsets(holder.insets, sides);
    }
    
    public static ComponentColors getColorScheme(final Composer composer) {
        final LocalConfiguration localConfiguration = (LocalConfiguration)composer.consume(LocalProvider2.colorSchemeLocal);
        ComponentColors colors = localConfiguration.componentColors;
        // Built on the first call and stored in componentColors, so the five colorFor lookups run
        // once per configuration object.
        if (colors == null) {
            final float size = ExtraLargeTokens.size;
            // Argument order: colorFor with 35, SmallTokens.contentColor, then the
            // ExtraLargeTokens container, disabled and disabled-content colors. The content color
            // comes from SmallTokens even here.
            colors = new ComponentColors(LocalProvider2.colorFor(localConfiguration, 35), LocalProvider2.colorFor(localConfiguration, SmallTokens.contentColor), LocalProvider2.colorFor(localConfiguration, ExtraLargeTokens.containerColor), LocalProvider2.colorFor(localConfiguration, ExtraLargeTokens.disabledColor), LocalProvider2.colorFor(localConfiguration, ExtraLargeTokens.disabledContentColor));
            localConfiguration.componentColors = colors;
        }
        return colors;
    }
    
    public static ShapeStyle getTextStyles(final Composer composer) {
        return new ShapeStyle(androidx.compose.material3.g.h(composer), ShapeTransform.INSTANCE);
    }
    
    public static ComponentColors getDefaultColorScheme(final Composer composer) {
        final LocalConfiguration localConfiguration = (LocalConfiguration)composer.consume(LocalProvider2.colorSchemeLocal);
        ComponentColors n = localConfiguration.defaultComponentColors;
        // Same lazy caching as getColorScheme but stored in defaultComponentColors, with every
        // token-based color taken from SmallTokens. The two caches are independent, so the
        // accessors never return each other's object.
        if (n == null) {
            final float size = SmallTokens.size;
            n = new ComponentColors(LocalProvider2.colorFor(localConfiguration, 35), LocalProvider2.colorFor(localConfiguration, SmallTokens.contentColor), LocalProvider2.colorFor(localConfiguration, SmallTokens.containerColor), LocalProvider2.colorFor(localConfiguration, SmallTokens.disabledColor), LocalProvider2.colorFor(localConfiguration, SmallTokens.disabledContentColor));
            localConfiguration.defaultComponentColors = n;
        }
        return n;
    }
    
    static {
        // Read once when the class loads, so later changes to the token fields are not seen here.
        smallSize = SmallTokens.size;
        mediumSize = MediumTokens.size;
        // Same value as smallSize.
        largeSize = smallSize;
        extraLargeSize = ExtraLargeTokens.size;
    }
}
