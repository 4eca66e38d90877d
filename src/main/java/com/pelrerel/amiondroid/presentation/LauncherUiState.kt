/*
 * Declares an empty UI state with no fields for the launcher screen.
 */
package com.pelrerel.amiondroid.presentation

import com.pelrerel.amiondroid.presentation.bases.UiState

class LauncherUiState : UiState
