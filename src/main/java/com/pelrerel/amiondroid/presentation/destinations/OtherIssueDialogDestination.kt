/*
 * Defines a dialog destination for OtherIssueDialog that carries a shift id and a shift date in
 * its route path. Callers build a Direction by writing both values into the path, the Long as text
 * and the date through localDateNavType. The host parses them back using the arguments list.
 * argsFrom rebuilds NavArgs from a Bundle or SavedStateHandle, and Content unpacks them for the
 * dialog.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.whoison.issue.other.OtherIssueDialog
import com.pelrerel.amiondroid.presentation.navtype.localDateNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import java.time.LocalDate

object OtherIssueDialogDestination : TypedDestination<OtherIssueDialogDestination.NavArgs> {

    /**
     * Lets generic code navigate with a NavArgs value by unpacking it into the two-argument
     * builder.
     */
    override fun invoke(navArgs: NavArgs): Direction =
        invoke(navArgs.shiftId, navArgs.shiftDate)

    operator fun invoke(
        shiftId: Long,
        shiftDate: LocalDate,
    ): Direction {
        // Builds the concrete path that matches route; for example, shift 42 becomes
        // other_issue_dialog/42/ followed by the serialized date.
        return Direction(
            baseRoute +
                "/" +
                // fallback placeholder for a null argument
                (shiftId?.toString() ?: "%02null%03") +
                "/" +
                localDateNavType.serializeValue(shiftDate)
        )
    }

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "other_issue_dialog"

    /**
     * These placeholder names must match the navArgument names and the keys read in argsFrom, or
     * the values will not be found.
     */
    override val route = "$baseRoute/{shiftId}/{shiftDate}"

    /**
     * This getter builds a new list on each access.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("shiftId") {
                type = DestinationsLongNavType
            },
            navArgument("shiftDate") {
                type = localDateNavType
            },
        )

    override val style: DestinationStyle = DestinationStyle.Dialog

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (shiftId, shiftDate) = navArgs
        OtherIssueDialog(destinationsNavigator, shiftId, shiftDate)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Both arguments are mandatory, so a missing value throws instead of opening the dialog
        // with defaults.
        val shiftId: Long = DestinationsLongNavType.safeGet(bundle, "shiftId")
            ?: throw RuntimeException("'shiftId' argument is mandatory, but was not present!")
        val shiftDate: LocalDate = localDateNavType.safeGet(bundle, "shiftDate")
            ?: throw RuntimeException("'shiftDate' argument is mandatory, but was not present!")
        return NavArgs(shiftId, shiftDate)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // The handle returns an untyped value, so a safe cast is used, and anything that is not a
        // Long counts as missing.
        val shiftId: Long = savedStateHandle.get<Any?>("shiftId") as? Long
            ?: throw RuntimeException("'shiftId' argument is mandatory, but was not present!")
        val shiftDate: LocalDate = localDateNavType.get(savedStateHandle, "shiftDate")
            ?: throw RuntimeException("'shiftDate' argument is mandatory, but was not present!")
        return NavArgs(shiftId, shiftDate)
    }

    /**
     * The property order fixes the destructuring order used in Content.
     */
    data class NavArgs(
        val shiftId: Long,
        val shiftDate: LocalDate,
    )
}
