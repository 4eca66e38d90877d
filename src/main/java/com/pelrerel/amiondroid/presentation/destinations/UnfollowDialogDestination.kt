/*
 * Defines the navigation destination that shows the unfollow dialog for an account username, staff
 * id and staff name. Callers build a Direction with invoke, which fills the route's three path
 * segments in template order. The navigation library reads those segments with the types listed in
 * arguments. argsFrom rebuilds NavArgs from a Bundle or SavedStateHandle, and Content renders
 * UnfollowDialog with those values and the navigator.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.settings.schedulesubscriptions.unfollow.UnfollowDialog
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object UnfollowDialogDestination: TypedDestination<UnfollowDialogDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "unfollow_dialog"
    /**
     * Placeholder names must match the navArgument names and the keys read in argsFrom. For
     * example, staffId 7 fills the middle segment as "unfollow_dialog/<username>/7/<name>".
     */
    override val route: String = "$baseRoute/{accountUsername}/{staffId}/{staffName}"

    /**
     * Dialog style renders Content as a dialog over the current screen instead of as a full
     * screen.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog




    data class NavArgs(
        val accountUsername: String,
        val staffId: Long,
        val staffName: String
    )

    /**
     * Delegates to the three-argument invoke, passing the fields in declaration order.
     */
    override operator fun invoke(navArgs: NavArgs): Direction {
        return this(
            navArgs.accountUsername,
            navArgs.staffId,
            navArgs.staffName
        )
    }

    operator fun invoke(
        accountUsername: String,
        staffId: Long,
        staffName: String
    ): Direction = Direction(
        // "%02null%03" stands for a missing value in the route
        route = "$baseRoute" +
            "/${DestinationsStringNavType.serializeValue("accountUsername", accountUsername)}" +
            "/${staffId?.toString() ?: "%02null%03"}" +
            "/${DestinationsStringNavType.serializeValue("staffName", staffName)}"
    )

    /**
     * The order and types here must agree with the route template and with the serializers used in
     * invoke.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("accountUsername") {
                type = DestinationsStringNavType
            },
            navArgument("staffId") {
                type = DestinationsLongNavType
            },
            navArgument("staffName") {
                type = DestinationsStringNavType
            }
        )

    /**
     * Each key is read with the same nav type declared in arguments. A missing value throws
     * RuntimeException naming the key, so no default is ever substituted.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            accountUsername = DestinationsStringNavType.safeGet(bundle, "accountUsername") ?: throw RuntimeException("'accountUsername' argument is mandatory, but was not present!"),
            staffId = DestinationsLongNavType.safeGet(bundle, "staffId") ?: throw RuntimeException("'staffId' argument is mandatory, but was not present!"),
            staffName = DestinationsStringNavType.safeGet(bundle, "staffName") ?: throw RuntimeException("'staffName' argument is mandatory, but was not present!")
        )
    }

    /**
     * staffId is read as Any? and cast with as?. A value of any other type, such as an Int, counts
     * as absent and throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            accountUsername = (savedStateHandle.get<String>("accountUsername")) ?: throw RuntimeException("'accountUsername' argument is mandatory, but was not present!"),
            staffId = (savedStateHandle.get<Any?>("staffId") as? Long) ?: throw RuntimeException("'staffId' argument is mandatory, but was not present!"),
            staffName = (savedStateHandle.get<String>("staffName")) ?: throw RuntimeException("'staffName' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows NavArgs field order. Swapping the two String fields would still
        // compile but would pass the wrong values.
        val (accountUsername, staffId, staffName) = navArgs
        UnfollowDialog(
            destinationsNavigator,
            accountUsername,
            staffId,
            staffName
        )
    }
}
