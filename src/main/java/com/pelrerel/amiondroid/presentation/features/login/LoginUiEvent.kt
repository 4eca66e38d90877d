/*
 * Defines the closed set of one-shot events the login screen can emit. Each variant carries only
 * the data its handler needs, such as a URL, an FTUE step, feedback text, snackbar text or a Uri.
 */
package com.pelrerel.amiondroid.presentation.features.login

import android.net.Uri
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.bases.UiEvent

sealed class LoginUiEvent: UiEvent {
    data class LoadUrl(
        val url: String
    ): LoginUiEvent()
    data class GoToFtue(
        val ftueStep: FtueStep
    ): LoginUiEvent()
    object GoToPRA: LoginUiEvent()
    object ProceedToApp: LoginUiEvent()
    object RestartLogin: LoginUiEvent()
    data class SendFeedback(
        val emailBody: String
    ): LoginUiEvent()
    data class ShowSnackbar(
        val message: String,
        val button: String
    ): LoginUiEvent()

    /**
     * The three Open variants share a Uri payload, so only the variant type tells which kind of
     * target is meant.
     */
    data class OpenEmail(val uri: Uri): LoginUiEvent()
    data class OpenPhone(val uri: Uri): LoginUiEvent()
    data class OpenExternalUrl(val uri: Uri): LoginUiEvent()
    object OpenDebugDrawer: LoginUiEvent()
}
