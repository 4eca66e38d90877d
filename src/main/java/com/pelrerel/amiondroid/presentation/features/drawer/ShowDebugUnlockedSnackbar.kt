/*
 * Announces the unlock on the app snackbar host, suspending until the snackbar is dismissed.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

internal suspend fun DebugDrawerPresenter.Params.showDebugUnlockedSnackbar() {
    appSnackbarHostState.showSnackbar("Debug drawer unlocked!")
}
