package com.pelrerel.amiondroid.presentation.features.drawer

import core.DrawerWaiter
import com.pelrerel.amiondroid.domain.features.session.usecases.ApplyOverrideSecureFlagUseCase

internal suspend fun DebugDrawerPresenterImpl.applyOverrideSecureFlag(
    drawerState: DrawerWaiter,
    event: DebugDrawerUiModel.Enabled.Event.OverrideSecureFlag,
) {
    // Applies the flag only after the drawer wait completes; nothing local tracks its value.
    drawerState.await()
    applyOverrideSecureFlagUseCase(
        ApplyOverrideSecureFlagUseCase.Params(enable = event.enable)
    )
}
