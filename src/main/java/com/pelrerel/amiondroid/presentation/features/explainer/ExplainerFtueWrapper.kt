/*
 * Draws a destination's screen and then, when the presenter reports the current route's explainer
 * as Displayed, an explainer dialog over it whose dismiss sends OnDismiss back to the presenter's
 * event handler.
 */
package com.pelrerel.amiondroid.presentation.features.explainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.wrapper.DestinationWrapper
import org.koin.compose.currentKoinScope

object ExplainerFtueWrapper: DestinationWrapper {

    @Composable
    override fun <T> DestinationScope<T>.Wrap(
        screenContent: @Composable () -> Unit
    ) {
        val wrapperScope = currentKoinScope()
        // Remembered per Koin scope, so recompositions reuse one presenter and keep its remembered
        // show flag instead of rechecking it.
        val presenter = remember(wrapperScope) { wrapperScope.get<ExplainerFtueWrapperPresenter>() }

        screenContent()

        // The route string is what the presenter matches against Destination route titles; a
        // missing destination or route becomes an empty string.
        val current = navController.currentDestination?.route ?: ""
        val model = presenter.present(ExplainerFtueWrapperPresenter.Params(current))

        (model as? ExplainerFtueUiModel.Displayed)?.let {
            ExplainerFtueDialog(
                title = it.title,
                description = it.description,
                additionalInfo = it.additionalInfo,
                buttonText = it.buttonText,
                iconRes = it.iconRes,
                imageRes = it.imageRes,
                onDismiss = { it.eventHandler.handle(ExplainerFtueUiModel.Displayed.Event.OnDismiss) },
            )
        }
    }
}
