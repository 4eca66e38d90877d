/*
 * Defines the one-off commands the launcher view model sends to its activity: go to login, the
 * FTUE flow, main navigation or PRA, or show a snackbar.
 */
package com.pelrerel.amiondroid.presentation

import android.net.Uri
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class LauncherUiEvent : UiEvent {

  data class GoToLogin(
    val deeplinkUri: Uri? = null
  ) : LauncherUiEvent()
  data class GoToFtue(val ftueStep: FtueStep) : LauncherUiEvent()
  data class GoToNavigation(val savedDestinationId: Int) : LauncherUiEvent()
  object GoToPRA : LauncherUiEvent()
  data class ShowSnackbar(val message: String, val button: String? = null) : LauncherUiEvent()
}
