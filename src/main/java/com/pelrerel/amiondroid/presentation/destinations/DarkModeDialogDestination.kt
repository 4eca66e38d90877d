/*
 * Defines the navigation destination that shows DarkModeDialog as a dialog and carries two Boolean
 * route arguments. Callers build a Direction with invoke, which writes both values into the path
 * segments of route. On arrival, the library reads them back through one of the argsFrom
 * overloads, and Content destructures NavArgs to pass them to the dialog. The placeholder names in
 * route, the keys in arguments and the keys read in argsFrom must stay identical, or argsFrom
 * throws.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.settings.darkmode.DarkModeDialog
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object DarkModeDialogDestination : TypedDestination<DarkModeDialogDestination.NavArgs> {

    /**
     * Both values are path placeholders, so neither can be left out, and their order must match
     * the order invoke writes them.
     */
    override val route = "dark_mode_dialog/{followSystemDarkMode}/{userSettingDarkModel}"

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "dark_mode_dialog"
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            followSystemDarkMode = DestinationsBooleanNavType.safeGet(bundle, "followSystemDarkMode")
                ?: throw RuntimeException("'followSystemDarkMode' argument is mandatory, but was not present!"),
            userSettingDarkModel = DestinationsBooleanNavType.safeGet(bundle, "userSettingDarkModel")
                ?: throw RuntimeException("'userSettingDarkModel' argument is mandatory, but was not present!")
        )
    }

    /**
     * Each value is fetched untyped and then cast with as?, so a missing key and a non-Boolean
     * value both end in the RuntimeException.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            followSystemDarkMode = savedStateHandle.get<Any>("followSystemDarkMode") as? Boolean
                ?: throw RuntimeException("'followSystemDarkMode' argument is mandatory, but was not present!"),
            userSettingDarkModel = savedStateHandle.get<Any>("userSettingDarkModel") as? Boolean
                ?: throw RuntimeException("'userSettingDarkModel' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the declaration order of NavArgs, so reordering its properties
        // would silently swap the two flags.
        val (followSystemDarkMode, userSettingDarkModel) = navArgs
        // userSettingDarkModel becomes the dialog's starting user choice.
        DarkModeDialog(
            navigator = destinationsNavigator,
            followSystemDarkMode = followSystemDarkMode,
            initialUserDarkMode = userSettingDarkModel
        )
    }

    operator fun invoke(followSystemDarkMode: Boolean, userSettingDarkModel: Boolean): Direction {
        // Booleans interpolate as text, so invoke(true, false) yields
        // "dark_mode_dialog/true/false", which fills route's two placeholders in order.
        return Direction("${baseRoute}/${followSystemDarkMode}/${userSettingDarkModel}")
    }

    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(followSystemDarkMode = navArgs.followSystemDarkMode, userSettingDarkModel = navArgs.userSettingDarkModel)
    }

    data class NavArgs(
        val followSystemDarkMode: Boolean,
        val userSettingDarkModel: Boolean,
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("followSystemDarkMode") {
                type = DestinationsBooleanNavType
            },
            navArgument("userSettingDarkModel") {
                type = DestinationsBooleanNavType
            }
        )

    /**
     * Dialog style makes the library show Content in a dialog window on top of the current screen.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog
}
