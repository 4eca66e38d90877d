/*
 * Puts a destination's content behind a lock decided by FeatureLockPresenter, which is asked again
 * on each composition with the current context and route. The lock screen sends three events to
 * the model's handler: a lifecycle resume, a biometric prompt request while the model asks for
 * one, and a tap on its action button. Whatever model the presenter returns next decides which
 * branch is drawn.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.wrapper.DestinationWrapper
import org.koin.compose.koinInject

/**
 * Draws the destination's content while the feature is unlocked, and the lock screen in its place
 * while it is locked.
 */
object FeatureLockWrapper : DestinationWrapper {

    @Composable
    override fun <T> DestinationScope<T>.Wrap(screenContent: @Composable () -> Unit) {
        // koinInject resolves the presenter from Koin within the composition.
        val presenter = koinInject<FeatureLockPresenter>()
        // With no current destination, or one without a route, the presenter receives an empty
        // route.
        val route = navController.currentDestination?.route ?: ""
        when (val uiModel = presenter.present(FeatureLockPresenter.Params(LocalContext.current, route))) {
            is FeatureLockUiModel.Unlocked -> screenContent()
            is FeatureLockUiModel.Locked -> FeatureLock(uiModel)
        }
    }
}

@Composable
private fun FeatureLock(uiModel: FeatureLockUiModel.Locked) {
    // Back from the security settings, the presenter checks the device lock again.
    LifecycleEffect { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            uiModel.eventHandler.handle(FeatureLockUiModel.Locked.Event.OnResume)
        }
    }
    // Keyed on the flag, the effect restarts only when the flag changes, so the prompt event goes
    // out once per switch to true rather than on every recomposition.
    LaunchedEffect(uiModel.showBiometricPrompt) {
        if (uiModel.showBiometricPrompt) {
            uiModel.eventHandler.handle(FeatureLockUiModel.Locked.Event.ShowBiometricLock)
        }
    }
    CenteredColumn(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(uiModel.securityDrawable),
            contentDescription = null,
        )
        Text(
            text = uiModel.securityMessageText,
            color = amionColors.current.onSurface,
            style = typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = 40.dp),
        )
        // The label and the outcome of a tap both come from the model; the composable only
        // forwards the press.
        Button(onClick = { uiModel.eventHandler.handle(FeatureLockUiModel.Locked.Event.OnActionButtonPressed) }) {
            Text(text = uiModel.actionButtonText)
        }
    }
}
