/*
 * Decides, during composition, whether to show a screen asking for the notification permission,
 * and refreshes the push token once the permission is usable. The SDK helper's answer sets the
 * starting value of a remembered shouldShowTheScreen flag. The provider connects the
 * POST_NOTIFICATIONS request to onResult. The CheckPermissions event either starts that request
 * or, if the permission is already granted, hides the screen itself. When the flag becomes false,
 * the returned model switches from Displayed to Hidden.
 */
package com.pelrerel.amiondroid.presentation.features.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.permissions.PermissionWrapperUiModel.Displayed.Event
import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationInitializer
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
internal class NotificationsPermissionWrapperPresenterImpl(
  private val sdkMigrationHelper: SdkMigrationHelper,
  private val permissionsProvider: ComposePermissionsProvider,
  private val pushNotificationInitializer: PushNotificationInitializer,
) : NotificationsPermissionsWrapperPresenter {

  @Composable
  override fun present(params: Unit): PermissionWrapperUiModel {
    val coroutineScopeUi = rememberCoroutineScope()

    val requiresExplicitPermissionRequest =
      sdkMigrationHelper.getRequiresExplicitPermissionRequest()
    // remember uses the helper's answer only on the first composition, so once onResult or the
    // event sets the flag to false, the screen stays hidden.
    var shouldShowTheScreen by remember {
      mutableStateOf(requiresExplicitPermissionRequest)
    }

    val permissions = listOf(android.Manifest.permission.POST_NOTIFICATIONS)

    // Keyed on the presenter, so the provider gets the same lambda on each recomposition. A denial
    // still hides the screen, just without a token update.
    val onResult: (Boolean) -> Unit = remember(this) {
      { isPermissionGranted ->
        if (isPermissionGranted) {
          pushNotificationInitializer.updateToken()
        }
        shouldShowTheScreen = false
      }
    }

    val mutablePermissionsState: MultiplePermissionsState =
      permissionsProvider.preparePermissionsFor(
        permissions = permissions,
        onResult = onResult,
      )

    // Runs once on entering composition. When no request is needed, the screen starts Hidden and
    // no event arrives, so the token is updated here instead.
    LaunchedEffect(Unit) {
      if (!requiresExplicitPermissionRequest) {
        pushNotificationInitializer.updateToken()
      }
    }

    return when (shouldShowTheScreen) {
      true -> {
        val onEvent: (Event) -> Unit = remember(mutablePermissionsState, coroutineScopeUi, this) {
          { event: Event ->
            when (event) {
              is Event.CheckPermissions -> when {
                // The system request starts only when a permission is missing. Its answer comes
                // back through onResult.
                !mutablePermissionsState.allPermissionsGranted -> {
                  coroutineScopeUi.launch {
                    // Request the permissions; the result is delivered to onResult
                    mutablePermissionsState.launchMultiplePermissionRequest()
                  }
                }

                else -> {
                  // Already granted: does the same as onResult's granted branch, without showing
                  // the request.
                  shouldShowTheScreen = false
                  pushNotificationInitializer.updateToken()
                }
              }
            }
          }
        }

        PermissionWrapperUiModel.Displayed(
          EventHandler(mutablePermissionsState, handle = onEvent),
        )
      }

      false -> PermissionWrapperUiModel.Hidden
    }
  }
}
