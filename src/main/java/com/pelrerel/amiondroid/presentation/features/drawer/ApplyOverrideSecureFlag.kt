/*
 * Handles the debug drawer's secure-flag override event: it closes the drawer, then passes the
 * event's enable value to the use case as shouldOverride.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState
import com.pelrerel.amiondroid.domain.features.session.usecases.ApplyOverrideSecureFlagUseCase

internal suspend fun DebugDrawerPresenterImpl.applyOverrideSecureFlag(
    drawerState: DrawerState,
    event: DebugDrawerUiModel.Enabled.Event.OverrideSecureFlag,
) {
    drawerState.close()
    applyOverrideSecureFlagUseCase(
        ApplyOverrideSecureFlagUseCase.Params(shouldOverride = event.enable)
    )
}
