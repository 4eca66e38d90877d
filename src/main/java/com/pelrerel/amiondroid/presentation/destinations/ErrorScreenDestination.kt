/*
 * Maps the error screen to a route with a required ErrorType path segment and an optional
 * Throwable query parameter. The invoke overloads build the route string from typed values through
 * the same nav types that argsFrom later uses to read them back from a Bundle or SavedStateHandle.
 * Both sides must therefore use the argument names "type" and "throwable". Content unpacks NavArgs
 * and hands them to ErrorScreen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.pelrerel.amiondroid.presentation.features.error.ErrorScreen
import com.pelrerel.amiondroid.presentation.features.error.ErrorType
import com.pelrerel.amiondroid.presentation.navtype.errorTypeEnumNavType
import com.pelrerel.amiondroid.presentation.navtype.throwableNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object ErrorScreenDestination : TypedDestination<ErrorScreenDestination.NavArgs> {
	@get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
	override val baseRoute = "error_screen"
	/**
	 * Type is a path segment and so is required, while throwable sits in the query so it can be
	 * left out.
	 */
	override val route: String = baseRoute + "/{type}?throwable={throwable}"
	override val arguments = listOf(
		navArgument(name = "type") {
			this.type = errorTypeEnumNavType
		},
		navArgument(name = "throwable") {
			this.type = throwableNavType
			// Nullable with a null default lets navigation succeed when no throwable is passed.
			this.nullable = true
			defaultValue = null
		},
	)

	@Composable
	override fun DestinationScope<NavArgs>.Content() {
		val (type, throwable) = navArgs
		ErrorScreen(
			destinationsNavigator = destinationsNavigator,
			type = type,
			throwable = throwable,
		)
	}

	override fun invoke(navArgs: NavArgs): Direction {
		return invoke(navArgs.type, navArgs.throwable)
	}

	operator fun invoke(
		type: ErrorType,
		throwable: Throwable? = null,
	): Direction {
		// Throwable is serialized even when it is null, so the query key is always written. How
		// null is rendered depends on throwableNavType.
		return Direction(
			"$baseRoute/${errorTypeEnumNavType.serializeValue(type)}" +
				"?throwable=${throwableNavType.serializeValue(throwable)}"
		)
	}

	/**
	 * A missing type throws here, while a missing throwable becomes null in NavArgs.
	 */
	override fun argsFrom(bundle: Bundle?): NavArgs {
		return NavArgs(
			type = errorTypeEnumNavType.safeGet(bundle, "type")
				?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
			throwable = throwableNavType.safeGet(bundle, "throwable"),
		)
	}

	override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
		return NavArgs(
			type = errorTypeEnumNavType.get(savedStateHandle, "type")
				?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
			throwable = throwableNavType.get(savedStateHandle, "throwable"),
		)
	}

	data class NavArgs(
		val type: ErrorType,
		val throwable: Throwable? = null,
	)
}
