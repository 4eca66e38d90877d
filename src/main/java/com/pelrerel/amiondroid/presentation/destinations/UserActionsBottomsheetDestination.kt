/*
 * Defines a bottom-sheet navigation destination for user actions whose route carries six required
 * path arguments. The operator invoke serializes a shift, a staff entry, two id arrays, a username
 * and a flag into a Direction route string. The navigation library decodes those segments with the
 * nav types declared in arguments, and argsFrom rebuilds NavArgs from either a Bundle or a
 * SavedStateHandle. Content then passes the decoded values, with the destination's navigator, to
 * UserActionsBottomsheet. The placeholder order in route, the segment order in invoke and the keys
 * in arguments and argsFrom must all agree.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.navargs.primitives.array.DestinationsLongArrayNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsBottomsheet
import com.pelrerel.amiondroid.presentation.features.useractions.UserActionsParams
import com.pelrerel.amiondroid.presentation.navtype.userActionShiftNavType
import com.pelrerel.amiondroid.presentation.navtype.userActionStaffNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object UserActionsBottomsheetDestination : TypedDestination<UserActionsBottomsheetDestination.NavArgs> {

    /**
     * Content destructures these fields by position, so reordering them would silently swap
     * ownedIds and followedIds, which share the LongArray type. Data-class equality compares those
     * arrays by reference, not by contents.
     */
    data class NavArgs(
        val shift: UserActionsParams.UserActionShift,
        val staff: UserActionsParams.UserActionStaff,
        val ownedIds: LongArray,
        val followedIds: LongArray,
        val loginUsername: String,
        val canCompare: Boolean
    )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute = "user_actions_bottomsheet"

    /**
     * Each brace name must match a navArgument name and an argsFrom key, or that argument will
     * never be filled in.
     */
    override val route = "$baseRoute/{shift}/{staff}/{ownedIds}/{followedIds}/{loginUsername}/{canCompare}"

    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * The getter builds a fresh list on every access.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("shift") {
                type = userActionShiftNavType
            },
            navArgument("staff") {
                type = userActionStaffNavType
            },
            navArgument("ownedIds") {
                type = DestinationsLongArrayNavType
            },
            navArgument("followedIds") {
                type = DestinationsLongArrayNavType
            },
            navArgument("loginUsername") {
                type = DestinationsStringNavType
            },
            navArgument("canCompare") {
                type = DestinationsBooleanNavType
            }
        )

    /**
     * Delegates to the operator overload so that both entry points produce identical routes.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(
        navArgs.shift,
        navArgs.staff,
        navArgs.ownedIds,
        navArgs.followedIds,
        navArgs.loginUsername,
        navArgs.canCompare
    )

    operator fun invoke(
        shift: UserActionsParams.UserActionShift,
        staff: UserActionsParams.UserActionStaff,
        ownedIds: LongArray,
        followedIds: LongArray,
        loginUsername: String,
        canCompare: Boolean
    ): Direction {
        // The custom nav types turn the objects into route strings, and argsFrom decodes them with
        // the same types.
        val shiftArg = userActionShiftNavType.serializeValue(shift)
        val staffArg = userActionStaffNavType.serializeValue(staff)
        val ownedIdsArg = DestinationsLongArrayNavType.serializeValue(ownedIds)
        val followedIdsArg = DestinationsLongArrayNavType.serializeValue(followedIds)
        // The placeholder itself is marked as a default value; an empty string gets its own marker
        val loginUsernameArg = if ("{loginUsername}" == loginUsername) {
            "%02def%03" + encodeForRoute(loginUsername)
        } else if (loginUsername.isEmpty()) {
            "%02%03"
        } else {
            // Encoding keeps route-significant characters in the username from breaking its path
            // segment.
            encodeForRoute(loginUsername)
        }
        // The Boolean is written as "true" or "false" through string interpolation, which
        // DestinationsBooleanNavType parses back.
        val canCompareArg = canCompare
        // For example, with the serialized values S, T, O and F, username "u1" and canCompare
        // true, this yields "user_actions_bottomsheet/S/T/O/F/u1/true". An empty username puts
        // "%02%03" in that segment instead.
        return Direction("$baseRoute/$shiftArg/$staffArg/$ownedIdsArg/$followedIdsArg/$loginUsernameArg/$canCompareArg")
    }

    /**
     * The bundle may be null. safeGet then yields null for every key, so the first mandatory
     * argument, shift, throws a RuntimeException naming its key.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            shift = userActionShiftNavType.safeGet(bundle, "shift")
                ?: throw RuntimeException("'shift' argument is mandatory, but was not present!"),
            staff = userActionStaffNavType.safeGet(bundle, "staff")
                ?: throw RuntimeException("'staff' argument is mandatory, but was not present!"),
            ownedIds = DestinationsLongArrayNavType.safeGet(bundle, "ownedIds") as LongArray?
                ?: throw RuntimeException("'ownedIds' argument is mandatory, but was not present!"),
            followedIds = DestinationsLongArrayNavType.safeGet(bundle, "followedIds") as LongArray?
                ?: throw RuntimeException("'followedIds' argument is mandatory, but was not present!"),
            loginUsername = DestinationsStringNavType.safeGet(bundle, "loginUsername") as String?
                ?: throw RuntimeException("'loginUsername' argument is mandatory, but was not present!"),
            canCompare = DestinationsBooleanNavType.safeGet(bundle, "canCompare") as Boolean?
                ?: throw RuntimeException("'canCompare' argument is mandatory, but was not present!")
        )
    }

    /**
     * Custom types are read through their own get. The arrays and String rely on the handle's
     * typed indexed get, inferred from the NavArgs field types. canCompare uses a safe cast, so a
     * stored non-Boolean value counts as absent and throws as well.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            shift = userActionShiftNavType.get(savedStateHandle, "shift")
                ?: throw RuntimeException("'shift' argument is mandatory, but was not present!"),
            staff = userActionStaffNavType.get(savedStateHandle, "staff")
                ?: throw RuntimeException("'staff' argument is mandatory, but was not present!"),
            ownedIds = savedStateHandle["ownedIds"]
                ?: throw RuntimeException("'ownedIds' argument is mandatory, but was not present!"),
            followedIds = savedStateHandle["followedIds"]
                ?: throw RuntimeException("'followedIds' argument is mandatory, but was not present!"),
            loginUsername = savedStateHandle["loginUsername"]
                ?: throw RuntimeException("'loginUsername' argument is mandatory, but was not present!"),
            canCompare = savedStateHandle.get<Any>("canCompare") as? Boolean
                ?: throw RuntimeException("'canCompare' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Positional destructuring depends on the NavArgs constructor order.
        val (shift, staff, ownedIds, followedIds, loginUsername, canCompare) = navArgs
        UserActionsBottomsheet(
            navigator = destinationsNavigator,
            shift = shift,
            staff = staff,
            ownedIds = ownedIds,
            followedIds = followedIds,
            loginUsername = loginUsername,
            canCompare = canCompare
        )
    }
}
