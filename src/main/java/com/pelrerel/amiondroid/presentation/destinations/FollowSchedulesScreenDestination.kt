/*
 * Registers the follow-schedules screen under a route whose single path segment carries the login
 * username. The invoke overloads encode the username with DestinationsStringNavType. Both argsFrom
 * overloads decode it from a Bundle or SavedStateHandle under the same "loginUsername" key, and
 * Content passes it to FollowSchedulesScreen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.follow.FollowSchedulesScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object FollowSchedulesScreenDestination : TypedDestination<FollowSchedulesScreenDestination.NavArgs> {
	@get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
	override val baseRoute = "follow_schedules_screen"
	/**
	 * As a path segment, loginUsername has no default and must be supplied for the route to match.
	 */
	override val route: String = baseRoute + "/{loginUsername}"
	override val arguments = listOf(
		navArgument(name = "loginUsername") {
			this.type = DestinationsStringNavType
		},
	)

	@Composable
	override fun DestinationScope<NavArgs>.Content() {
		val (loginUsername) = navArgs
		FollowSchedulesScreen(
			destinationsNavigator = destinationsNavigator,
			loginUsername = loginUsername,
		)
	}

	override fun invoke(navArgs: NavArgs): Direction {
		return invoke(navArgs.loginUsername)
	}

	operator fun invoke(loginUsername: String): Direction {
		// The argument name is passed along with the value so the string nav type can serialize it
		// into the route path.
		return Direction(
			"$baseRoute/${DestinationsStringNavType.serializeValue("loginUsername", loginUsername)}"
		)
	}

	/**
	 * This overload and the SavedStateHandle one both throw a RuntimeException when the username
	 * is absent, rather than falling back to a default.
	 */
	override fun argsFrom(bundle: Bundle?): NavArgs {
		return NavArgs(
			loginUsername = DestinationsStringNavType.safeGet(bundle, "loginUsername")
				?: throw RuntimeException("'loginUsername' argument is mandatory, but was not present!"),
		)
	}

	override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
		return NavArgs(
			loginUsername = DestinationsStringNavType.get(savedStateHandle, "loginUsername")
				?: throw RuntimeException("'loginUsername' argument is mandatory, but was not present!"),
		)
	}

	data class NavArgs(
		val loginUsername: String,
	)
}
