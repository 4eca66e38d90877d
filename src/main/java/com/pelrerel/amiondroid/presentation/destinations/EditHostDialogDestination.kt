/*
 * Declares the host-editing dialog as a destination with no arguments; its route is just its base
 * route, and it is shown in dialog style. Content passes EditHostDialog a navigator and a
 * ResultBackNavigator<Boolean>, through which the dialog sends a Boolean back to the screen that
 * opened it. EnvironmentEditorScreenDestination is where that result is received.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.editor.dialog.EditHostDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * @see EditHostDialog
 */
public object EditHostDialogDestination : DirectionDestination {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "edit_host_dialog"

    override val route: String = baseRoute

    public override val style: DestinationStyle =
        DestinationStyle.Dialog

    /**
     * The object is itself a Direction, so invoke returns it directly without building a route.
     */
    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator: DestinationsNavigator = destinationsNavigator
        val isHostEditorStateLoaded: ResultBackNavigator<Boolean> = resultBackNavigator()
        EditHostDialog(
            navigator,
            isHostEditorStateLoaded,
        )
    }
}
