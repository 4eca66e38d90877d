/*
 * Wraps a destination's screen in a chain of prompts, where each later prompt is consulted only
 * while every earlier one is Hidden. The order is what's-new, then a route-specific explainer
 * dialog, then the notifications permission check, then app rating, and finally a fullscreen ad
 * check. Each step asks a Koin-injected presenter for a Hidden or Displayed model. A Displayed
 * model is handled by sending an event to its eventHandler, except the explainer, which is
 * composed as a dialog.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAdWrapperPresenter
import com.pelrerel.amiondroid.presentation.features.ads.wrapper.FullscreenAdWrapperUiModel
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingWrapperPresenter
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingWrapperUiModel
import com.pelrerel.amiondroid.presentation.features.explainer.ExplainerFtueDialog
import com.pelrerel.amiondroid.presentation.features.explainer.ExplainerFtueUiModel
import com.pelrerel.amiondroid.presentation.features.explainer.ExplainerFtueWrapperPresenter
import com.pelrerel.amiondroid.presentation.features.permissions.NotificationsPermissionsWrapperPresenter
import com.pelrerel.amiondroid.presentation.features.permissions.PermissionWrapperUiModel
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewWrapperPresenter
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewWrapperUiModel
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.wrapper.DestinationWrapper
import org.koin.compose.koinInject

object WhoIsOnWrapper : DestinationWrapper {

    @Composable
    override fun <T> DestinationScope<T>.Wrap(screenContent: @Composable () -> Unit) {
        // All five presenters are injected on every composition, even those whose prompts are
        // reached only after earlier ones are Hidden.
        val whatsNewWrapperPresenter = koinInject<WhatsNewWrapperPresenter>()

        val explainerFtuePresenter = koinInject<ExplainerFtueWrapperPresenter>()

        val notificationsPermissionsWrapperPresenter = koinInject<NotificationsPermissionsWrapperPresenter>()

        val ratingWrapperPresenter = koinInject<AppRatingWrapperPresenter>()

        val fullscreenAdWrapperPresenter = koinInject<FullscreenAdWrapperPresenter>()

        // What's-new takes precedence, and while it is Displayed the screen content itself is
        // never invoked.
        when (val uiModel = whatsNewWrapperPresenter.present(WhatsNewWrapperPresenter.Params(destinationsNavigator))) {
            is WhatsNewWrapperUiModel.Hidden -> {
                // The screen is emitted before any later prompt, so the explainer dialog composes
                // alongside the content rather than replacing it.
                screenContent.invoke()
                // The explainer presenter is keyed by route, and an empty route is passed when the
                // controller has no current destination.
                val route = navController.currentDestination?.route ?: ""
                when (val explainerFtueWrapperUiModel = explainerFtuePresenter.present(ExplainerFtueWrapperPresenter.Params(route))) {
                    is ExplainerFtueUiModel.Displayed -> explainerFtueWrapperUiModel.apply {
                        ExplainerFtueDialog(
                            title = title,
                            description = description,
                            additionalInfo = additionalInfo,
                            buttonText = buttonText,
                            iconRes = iconRes,
                            imageRes = imageRes,
                            onDismiss = { eventHandler.handle(ExplainerFtueUiModel.Displayed.Event.OnDismiss) }
                        )
                    }

                    is ExplainerFtueUiModel.Hidden -> {
                        // This uiModel shadows the what's-new one from the outer when.
                        when (val uiModel = notificationsPermissionsWrapperPresenter.present(Unit)) {
                            is PermissionWrapperUiModel.Displayed -> {
                                uiModel.eventHandler.handle(PermissionWrapperUiModel.Displayed.Event.CheckPermissions)
                            }

                            is PermissionWrapperUiModel.Hidden -> {
                                // The rating prompt is considered only after the explainer and
                                // permission prompts have both come back Hidden.
                                when (val ratingWrapperUiModel = ratingWrapperPresenter.present(AppRatingWrapperPresenter.Params(destinationsNavigator))) {
                                    is AppRatingWrapperUiModel.Displayed -> ratingWrapperUiModel.eventHandler.handle(AppRatingWrapperUiModel.Displayed.Event.OnShowAppRating)
                                    is AppRatingWrapperUiModel.Hidden -> {
                                        val fullscreenAdWrapperUiModel = fullscreenAdWrapperPresenter.present(FullscreenAdWrapperPresenter.Params(destinationsNavigator))
                                        // The ad check is not sent on composition itself. It is
                                        // sent each time the lifecycle callback reports ON_RESUME,
                                        // using the model obtained just above.
                                        LifecycleEffect { event ->
                                            if (Lifecycle.Event.ON_RESUME == event) {
                                                fullscreenAdWrapperUiModel.eventHandler.handle(FullscreenAdWrapperUiModel.Event.OnCheckForAd)
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            is WhatsNewWrapperUiModel.Displayed -> {
                // Only the event is sent here, and nothing else is composed for this destination.
                uiModel.eventHandler.handle(WhatsNewWrapperUiModel.Displayed.Event.OnShowWhatsNew)
            }
        }
    }
}
