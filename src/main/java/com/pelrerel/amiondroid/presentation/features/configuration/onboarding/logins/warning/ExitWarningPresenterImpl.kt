/*
 * Keeps whether the exit warning is shown as Compose state and returns the matching model with its
 * event handler. From Hidden, CheckConfiguration either pops the back stack at once when skipCheck
 * is set, or sets the flag so the next recomposition returns Displayed. From Displayed, both
 * events hide the dialog again. OnExit also moves the task to the background when the context is
 * an Activity.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import org.koin.core.annotation.Factory

@Factory
class ExitWarningPresenterImpl : ExitWarningDialogPresenter {
    @Composable
    override fun present(params: ExitWarningDialogPresenter.Params): ExitWarningUiModel {
        // The flag lives in the composition, not in the presenter instance, so it survives
        // recomposition but resets when present leaves the composition.
        var showDialog by remember { mutableStateOf(false) }

        return if (showDialog) {
            ExitWarningUiModel.Displayed(
                EventHandler(
                    handle = remember(params) {
                        { event: ExitWarningUiModel.Displayed.Event ->
                            when (event) {
                                ExitWarningUiModel.Displayed.Event.OnContinue -> showDialog = false

                                ExitWarningUiModel.Displayed.Event.OnExit -> {
                                    showDialog = false
                                    // Send the app to the background instead of finishing it
                                    (params.context as? Activity)?.moveTaskToBack(true)
                                }
                            }
                        }
                    }
                )
            )
        } else {
            ExitWarningUiModel.Hidden(
                EventHandler(
                    handle = remember(params) {
                        { event: ExitWarningUiModel.Hidden.Event ->
                            when (event) {
                                ExitWarningUiModel.Hidden.Event.CheckConfiguration -> {
                                    // With skipCheck true, the screen closes without showing the
                                    // warning. With false, the warning appears and no navigation
                                    // happens.
                                    if (params.skipCheck) {
                                        params.navigator.popBackStack()
                                    } else {
                                        showDialog = true
                                    }
                                }
                            }
                        }
                    }
                )
            )
        }
    }
}
