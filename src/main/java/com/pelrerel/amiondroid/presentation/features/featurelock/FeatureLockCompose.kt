/*
 * Gates a feature behind biometric or device-credential authentication. The screen gets a
 * presenter from Koin, passes it the screen and feature title, and draws the lock UI only when the
 * returned model is Data. The prompt opens by itself when the model's showBiometricPrompt flag is
 * set, and the button can open it again. A successful authentication emits AuthenticationSucceeded
 * to the screen's event stream, which the presenter can observe.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.composables.CenteredColumn
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.ColorSecondary
import com.pelrerel.amiondroid.presentation.compose.theme.SpacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.Typography
import com.pelrerel.amiondroid.presentation.utils.createBiometricPrompt
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.androidx.compose.inject

@Composable
public fun FeatureLockScreen(navigator: DestinationsNavigator, featureTitle: String) {
    // The presenter is resolved from Koin through the property delegate, not passed in by the
    // caller.
    val presenter: FeatureLockPresenter by inject()
    val screen = Screen.create(navigator)
    val uiModel = presenter.present(FeatureLockPresenter.Params(screen, featureTitle))

    // Any model other than Data, such as a loading state, shows nothing, because the function
    // returns before drawing content.
    if (uiModel !is FeatureLockUiModel.Data) {
        return
    }

    FeatureLockScreenContent(uiModel, screen.events.asProducer())
}

@Composable
public fun FeatureLockScreenContent(
    uiModel: FeatureLockUiModel.Data,
    events: EventProducer<UiEvent>,
) {
    // Built once with no keys, so the prompt title stays at the first securityMessageText.
    // Allowing DEVICE_CREDENTIAL lets PIN, pattern or password stand in for biometrics. Turning
    // off confirmation lets passive methods like face unlock succeed without an extra tap.
    val promptInfo = remember {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(uiModel.securityMessageText)
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_WEAK or
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL,
            )
            .build()
    }

    // Only success reaches the event stream; cancellation uses the default no-op handler.
    val biometricPrompt = getBiometricPrompt(
        show = uiModel.showBiometricPrompt,
        promptInfo = promptInfo,
        onSuccess = { events.emit(FeatureLockUiEventV2.AuthenticationSucceeded) },
    )

    CenteredColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        Image(
            painter = painterResource(R.drawable.ic_baseline_lock_24),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp, 42.dp)
                .padding(top = SpacingLarge),
        )
        Text(
            text = uiModel.securityMessageText,
            color = ColorSecondary(),
            style = Typography.i,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 40.dp, bottom = 40.dp),
        )
        // Reopens the same prompt by hand, for example after the user dismissed the automatic one.
        Button(
            onClick = { biometricPrompt.authenticate(promptInfo) },
        ) {
            Text(text = uiModel.actionButtonText)
        }
    }
}

// Builds the prompt for the current activity and starts authentication right away when show is set.
@Composable
public fun getBiometricPrompt(
    show: Boolean,
    promptInfo: BiometricPrompt.PromptInfo,
    onSuccess: () -> Unit,
    onCancel: (() -> Unit)? = {},
): BiometricPrompt {
    // BiometricPrompt needs a FragmentActivity, so this cast throws if the composition's context
    // is anything else.
    val activity = LocalContext.current as FragmentActivity

    val prompt = activity.createBiometricPrompt(onSuccess, onCancel)
    // Runs only when show changes, so recomposing while show stays true doesn't show the prompt again.
    LaunchedEffect(show) {
        if (show) {
            prompt.authenticate(promptInfo)
        }
    }
    // Returned so callers can call authenticate again outside the effect.
    return prompt
}
