/*
 * Defines a dialog navigation destination that opens the QR code dialog for a required nonce
 * string. invoke encodes the nonce as a path segment after baseRoute. argsFrom restores it from a
 * Bundle or a SavedStateHandle and throws when it is absent, and Content passes it with the
 * navigator to QrCodeDialog.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.pelrerel.amiondroid.presentation.features.qrcode.QrCodeDialog
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object QrCodeDialogDestination : TypedDestination<QrCodeDialogDestination.NavArgs> {

    /**
     * The nonce is a path segment rather than a query parameter, so every route must carry one.
     */
    override val route = "qr_code_dialog/{nonce}"

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "qr_code_dialog"

    override val style = DestinationStyle.Dialog

    data class NavArgs(
        val nonce: String,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val nonce = navArgs.nonce
        QrCodeDialog(
            navigator = destinationsNavigator,
            nonce = nonce,
        )
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(
                "nonce",
                {
                    // With no nullable flag and no default, unlike the query arguments of other
                    // destinations, a value is required in the path.
                    type = DestinationsStringNavType
                },
            ),
        )

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.nonce)
    }

    operator fun invoke(
        nonce: String,
    ): Direction {
        // A value equal to the placeholder or an empty value gets a marker encoding so the route still matches
        val encodedNonce = when {
            // For example, a caller passing the literal text {nonce} gets the prefix in front of
            // its encoded form, so the built route is not mistaken for the unfilled pattern.
            nonce == "{nonce}" -> "%02def%03" + encodeForRoute(nonce)
            // An empty nonce would leave nothing after the slash, so a fixed marker fills the
            // segment instead.
            nonce.isEmpty() -> "%02%03"
            else -> encodeForRoute(nonce)
        }
        return Direction(
            baseRoute + "/" + encodedNonce,
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            nonce = DestinationsStringNavType.safeGet(bundle, "nonce")
                ?: throw RuntimeException("'nonce' argument is mandatory, but was not present!"),
        )
    }

    /**
     * This reads the raw value under the same key as the route placeholder, so a rename must
     * change both.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            nonce = savedStateHandle["nonce"]
                ?: throw RuntimeException("'nonce' argument is mandatory, but was not present!"),
        )
    }
}
