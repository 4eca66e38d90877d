/*
 * Closes the debug drawer, then turns off the feature explainer for four screens in sequence, with
 * one use case call per screen key.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.SetShowFeatureExplainerFtueUseCase

internal suspend fun DebugDrawerPresenterImpl.hideFeatureExplainers(
    drawerState: DrawerState,
) {
    drawerState.close()
    // Each call finishes before the next one starts. To cover another screen, add another call
    // with that screen's key and false.
    setShowFeatureExplainerFtueUseCase(
        SetShowFeatureExplainerFtueUseCase.Params(
            "who_is_on_screen",
            false
        )
    )
    setShowFeatureExplainerFtueUseCase(
        SetShowFeatureExplainerFtueUseCase.Params(
            "my_schedule_screen",
            false
        )
    )
    setShowFeatureExplainerFtueUseCase(
        SetShowFeatureExplainerFtueUseCase.Params(
            "message_inbox_screen",
            false
        )
    )
    setShowFeatureExplainerFtueUseCase(
        SetShowFeatureExplainerFtueUseCase.Params(
            "classic_screen",
            false
        )
    )
}
