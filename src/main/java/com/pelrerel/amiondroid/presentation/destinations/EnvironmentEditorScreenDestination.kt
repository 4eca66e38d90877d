/*
 * Declares the environment editor as a destination with no arguments whose route equals its base
 * route. Content passes EnvironmentEditorScreen a navigator and a ResultRecipient keyed to
 * EditHostDialogDestination, so Boolean results sent back by the host dialog reach this screen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.EnvironmentEditorScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

/**
 * @see EnvironmentEditorScreen
 */
public object EnvironmentEditorScreenDestination : DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "environment_editor_screen"

    override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator: DestinationsNavigator = destinationsNavigator
        // The destination and Boolean type here must agree with the dialog's
        // ResultBackNavigator<Boolean> for the dialog's result to reach this screen.
        val hostEditorState: ResultRecipient<EditHostDialogDestination, Boolean> =
            resultRecipient<EditHostDialogDestination, Boolean>()
        EnvironmentEditorScreen(
            navigator,
            hostEditorState,
        )
    }
}
