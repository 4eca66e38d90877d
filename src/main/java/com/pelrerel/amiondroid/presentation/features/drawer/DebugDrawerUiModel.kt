/*
 * Describes the debug drawer's screen state as one of two variants that both carry a Compose
 * DrawerState and an unlock flag. Only the Enabled variant holds the drawer's displayed values and
 * an EventHandler that accepts Event values.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel

/**
 * Being sealed, a when over this type covers both variants exhaustively, and the two shared
 * properties can be read without first checking which variant is present.
 */
sealed interface DebugDrawerUiModel : UiModel {
    val isDebugDrawerUnlocked: Boolean
    val drawerState: DrawerState

    /**
     * Holds only the drawer state, and the unlock flag is false unless a caller passes one.
     */
    data class Disabled(
        override val drawerState: DrawerState,
        override val isDebugDrawerUnlocked: Boolean = false
    ) : DebugDrawerUiModel

    /**
     * Dates, tokens and the environment arrive as preformatted Strings. appRatingLockoutDate is
     * the only nullable field.
     */
    data class Enabled(
        val version: String,
        val currentEnvironment: String,
        val loggingEnabled: Boolean,
        val overrideInstallDate: Boolean,
        val overrideAppRatingLockoutDate: Boolean,
        val bypassFeatureLocks: Boolean,
        val appRatingLockoutDate: String?,
        val loginEmail: String,
        val installDate: String,
        val stopContinuousAds: Boolean,
        val overrideSecureFlag: Boolean,
        val enableSecureFlagOverride: Boolean,
        val isForceUpdateEnabled: Boolean,
        val isOptionalUpdateEnabled: Boolean,
        val lastFirebaseToken: String,
        val lastFirebaseTokenRefreshDate: String,
        override val isDebugDrawerUnlocked: Boolean,
        override val drawerState: DrawerState,
        val eventHandler: EventHandler<Event>
    ) : DebugDrawerUiModel {
        /**
         * Toggle events carry the requested Boolean value. The data objects are one-shot actions
         * with no payload, so every instance of each is equal.
         */
        sealed interface Event : UiEvent {
            data class StopContinuousAds(val enable: Boolean) : Event

            data class OverrideBiometricLock(val enable: Boolean) : Event

            data class OverrideAppRatingLockout(val enable: Boolean) : Event

            data object Logout : Event

            data class OverrideInstallDate(val enable: Boolean) : Event

            data object ResetRating : Event

            data object ResetExplainers : Event

            data object ResetUpdateNoticeTimeout : Event

            data class EnabledDebugLogs(val enabled: Boolean) : Event

            data object ShowDynamicEnvironments : Event

            data class OverrideSecureFlag(val enable: Boolean) : Event

            data object ClearShiftCache : Event

            data class EnableForceUpdate(val enable: Boolean) : Event

            data class EnableOptionalUpdate(val enable: Boolean) : Event

            data object ForceVersionUpdate : Event
        }
    }
}
