/*
 * Closes the debug drawer, stores the chosen debug logging setting, then copies it into the
 * caller's state.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState
import com.pelrerel.amiondroid.domain.features.logging.usecases.SetLoggingEnabledUseCase

internal suspend fun DebugDrawerPresenterImpl.setLoggingEnabled(
    drawerState: DrawerState,
    event: DebugDrawerUiModel.Enabled.Event.EnabledDebugLogs,
    loggingEnabled: MutableState<Boolean>,
) {
    drawerState.close()
    setLoggingEnabledUseCase(SetLoggingEnabledUseCase.Params(event.enabled))
    // This runs only after the use case returns, so the shown toggle follows the stored value.
    loggingEnabled.value = event.enabled
}
