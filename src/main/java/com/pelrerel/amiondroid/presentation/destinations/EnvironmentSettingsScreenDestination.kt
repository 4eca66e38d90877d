package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
 * There are no arguments, so the route equals the base route and the object itself serves as the
 * Direction returned by invoke.
 */
object EnvironmentSettingsScreenDestination : DirectionDestination {
	@get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
	override val baseRoute = "environment_settings_screen"
	override val route: String = baseRoute

	operator fun invoke(): Direction = this

	@Composable
	override fun DestinationScope<Unit>.Content() {
		// The result recipient is keyed to TwoButtonDialogDestination with a Boolean result, so
		// the settings screen gets the choice made in that dialog.
		EnvironmentSettingsScreen(
			destinationsNavigator = destinationsNavigator,
			closeDialog = resultRecipient<TwoButtonDialogDestination, Boolean>(),
		)
	}
}
