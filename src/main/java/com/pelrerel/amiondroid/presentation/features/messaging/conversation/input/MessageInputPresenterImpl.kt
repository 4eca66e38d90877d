/*
 * Builds the message input state during composition and routes its events. A null participant list
 * or a reply ban returns Disabled at once. Otherwise the draft text is kept in remembered state
 * and a camera plus media-read permission set is prepared. An Enabled model is then returned,
 * whose handler edits the draft, sends and clears it, or starts the attach flow. Attaching either
 * navigates straight to the attachment selector, or first launches a lockout override coroutine
 * and then shows a rationale screen or requests the permissions.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.features.messaging.usecases.SetInLockoutOverrideUseCase
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.destinations.AttachmentSelectorScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.PermissionRationaleDestination
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInputUiModel.Disabled
import com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.MessageInputUiModel.Enabled
import com.pelrerel.amiondroid.presentation.features.permissions.ComposePermissionsProvider
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class MessageInputPresenterImpl(
    private val sdkMigrationHelper: SdkMigrationHelper,
    private val permissionsProvider: ComposePermissionsProvider,
    private val setInLockoutOverrideUseCase: SetInLockoutOverrideUseCase,
    private val resourceFetcher: ResourceFetcher,
) : MessageInputPresenter {
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun present(params: MessageInputPresenter.Params): MessageInputUiModel {
        // The scope is taken before the early returns, and handleAttachment uses it to launch the
        // lockout override call.
        val scope = rememberCoroutineScope()

        if (params.participants == null) {
            return Disabled
        }

        if (!params.canReply) {
            return Disabled
        }

        // The draft survives recomposition and is reset to empty only after a send.
        var currentMessage by remember {
            mutableStateOf("")
        }

        // Devices where the new media permission applies ask for READ_MEDIA_IMAGES, and others ask
        // for READ_EXTERNAL_STORAGE. CAMERA is in both lists.
        val permissionList = if (sdkMigrationHelper.getCanUseNewMediaPermission()) {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // The callback gets the grant result, and true navigates to the attachment selector. A
        // request launched from handleAttachment therefore finishes the attach flow once it is
        // granted.
        val permissions = permissionsProvider.preparePermissionsFor(permissionList) {
            if (it) {
                params.navigator.navigate(AttachmentSelectorScreenDestination)
            }
        }

        // Send needs at least one participant and non-empty text: two participants with draft "hi"
        // enables it, while an empty draft does not. Attach only needs participants.
        return Enabled(
            sendEnabled = !params.participants.isEmpty() && currentMessage.isNotEmpty(),
            attachEnabled = params.participants.isNotEmpty(),
            currentMessage = currentMessage,
            events = EventHandler { event ->
                when (event) {
                    is Enabled.Event.TextChange -> currentMessage = event.newValue
                    is Enabled.Event.OnAttachClicked -> handleAttachment(
                        params.navigator,
                        permissions,
                        scope
                    )

                    is Enabled.Event.OnSendClicked -> {
                        // The send callback runs first, then the draft is emptied.
                        params.onSend()
                        currentMessage = ""
                    }
                }
            },
        )
    }

    /**
     * The checks run in order: all granted, then rationale needed, then everything else. The last
     * two both enable the lockout override before leaving the screen for a permission dialog or
     * the rationale destination.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    private fun handleAttachment(
        navigator: DestinationsNavigator,
        state: MultiplePermissionsState,
        scope: CoroutineScope
    ) = when {
        state.allPermissionsGranted -> {
            navigator.navigate(AttachmentSelectorScreenDestination)
        }

        state.shouldShowRationale -> {
            // The override call is launched and not awaited, so navigation continues at once.
            scope.launch {
                setInLockoutOverrideUseCase(SetInLockoutOverrideUseCase.Params(enableLockoutOverride = true))
            }

            navigator.navigate(
                PermissionRationaleDestination(
                    title = resourceFetcher.getString(R.string.permissions_rationale_title),
                    message = resourceFetcher.getString(R.string.message_permissions_rationale),
                )
            )
        }

        else -> {
            scope.launch {
                setInLockoutOverrideUseCase(SetInLockoutOverrideUseCase.Params(enableLockoutOverride = true))
            }

            // This covers a first request as well as the case where no rationale is shown. The
            // result comes back through the callback prepared in present.
            state.launchMultiplePermissionRequest()
        }
    }
}
