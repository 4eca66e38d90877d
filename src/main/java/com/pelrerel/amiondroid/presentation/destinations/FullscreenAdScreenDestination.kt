/*
 * Navigation destination for FullscreenAdScreen whose single argument is a FullscreenAd object
 * rather than a plain string. fullscreenAdNavType handles both directions: serializeValue turns
 * the ad into the route segment that invoke builds, and safeGet or get read it back in argsFrom.
 * Content destructures NavArgs and passes the ad, together with the navigator, to the screen.
 * Either argsFrom overload throws when the ad is missing.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.ads.FullscreenAdScreen
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAd
import com.pelrerel.amiondroid.presentation.navtype.fullscreenAdNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object FullscreenAdScreenDestination : TypedDestination<FullscreenAdScreenDestination.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "fullscreen_ad_screen"

    /**
     * The "{ad}" placeholder, the key in arguments and the keys in argsFrom must stay identical
     * for the lookup to succeed.
     */
    override val route: String = "$baseRoute/{ad}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("ad") { type = fullscreenAdNavType })

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (fullscreenAd) = navArgs
        FullscreenAdScreen(destinationsNavigator, fullscreenAd)
    }

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.ad)

    /**
     * The serialized text is inserted as is, with no special cases, so any escaping the route
     * segment needs is left to serializeValue.
     */
    operator fun invoke(ad: FullscreenAd): Direction = Direction(
        "$baseRoute/${
            fullscreenAdNavType.serializeValue(
                ad
            )
        }"
    )

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        ad = fullscreenAdNavType.safeGet(bundle, "ad") ?: throw RuntimeException("'ad' argument is mandatory, but was" +
                " not present!")
    )

    /**
     * This goes through the nav type's get rather than reading the raw value, so the stored value
     * comes back as a FullscreenAd.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val nonNullAd =
            fullscreenAdNavType.get(savedStateHandle, "ad") ?: throw RuntimeException("'ad' argument is mandatory, but was" +
                    " not present!")
        return NavArgs(ad = nonNullAd)
    }

    data class NavArgs(
        val ad: FullscreenAd,
    )
}
