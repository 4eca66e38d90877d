/*
 * Declares the typed navigation destination for the compare-schedule screen, which takes a Long
 * staff id and a String subtitle. invoke encodes both values into a path under
 * compare_schedule_screen, and the argsFrom overloads recover them from a Bundle or a
 * SavedStateHandle, throwing if either is missing. Content hands the parsed values and the
 * navigator to CompareScheduleScreen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument

import com.pelrerel.amiondroid.presentation.features.schedule.compareschedule.CompareScheduleScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object CompareScheduleScreenDestination : TypedDestination<CompareScheduleScreenDestination.NavArgs> {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "compare_schedule_screen"

    /**
     * The placeholders staffId and subtitle must match the keys in arguments and in both argsFrom
     * methods.
     */
    override val route = "$baseRoute/{staffId}/{subtitle}"

    override val arguments = listOf(
        navArgument("staffId") { type = DestinationsLongNavType },
        navArgument("subtitle") { type = DestinationsStringNavType }
    )

    /**
     * Navigation arguments of [CompareScheduleScreenDestination].
     */
    data class NavArgs(
        val staffId: Long,
        val subtitle: String
    )

    /**
     * @param staffId - [Long]
     * @param subtitle - [String]
     */
    operator fun invoke(staffId: Long, subtitle: String): Direction {
        val argumentsList = buildList {
            add(staffId.toString())
            // The placeholder value and empty strings get special markers, other values are route-encoded.
            add(
                when {
                    // Matched before the empty check, so a subtitle equal to the placeholder text
                    // itself gets its own marker.
                    subtitle == "{subtitle}" -> "%02def%03" + encodeForRoute(subtitle)
                    subtitle.isEmpty() -> "%02%03"
                    else -> encodeForRoute(subtitle)
                }
            )
        }

        // For example, staffId 7 and a subtitle such as week give compare_schedule_screen/7/week.
        return Direction(argumentsList.joinToString("/", prefix = "$baseRoute/"))
    }

    /**
     * Routes through the field-wise overload, so both entry points build identical paths.
     */
    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(
            staffId = navArgs.staffId,
            subtitle = navArgs.subtitle
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null from safeGet means the key is absent, and it is reported as an exception.
        val staffId = DestinationsLongNavType.safeGet(bundle, "staffId")
            ?: throw RuntimeException("'staffId' argument is mandatory, but was not present!")
        val subtitle = DestinationsStringNavType.safeGet(bundle, "subtitle")
            ?: throw RuntimeException("'subtitle' argument is mandatory, but was not present!")

        return NavArgs(
            staffId = staffId,
            subtitle = subtitle
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // Any stored value that is not a Long becomes null through the safe cast and triggers the
        // same exception.
        val staffId = savedStateHandle.get<Any?>("staffId") as? Long
            ?: throw RuntimeException("'staffId' argument is mandatory, but was not present!")
        val subtitle = savedStateHandle.get<String>("subtitle")
            ?: throw RuntimeException("'subtitle' argument is mandatory, but was not present!")

        return NavArgs(
            staffId = staffId,
            subtitle = subtitle
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Positional destructuring, in the order the NavArgs properties are declared.
        val (staffId, subtitle) = navArgs
        CompareScheduleScreen(
            destinationsNavigator,
            staffId,
            subtitle
        )
    }
}
