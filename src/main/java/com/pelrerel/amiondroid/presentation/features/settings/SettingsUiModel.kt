/*
 * Models the settings screen state as either Loading or Data, which carries the version text, the
 * user label and avatar, the account, customization and community section models, and an event
 * handler. The screen reports user actions by sending Event values through that handler.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel
import com.pelrerel.amiondroid.presentation.features.settings.account.AccountsUiModel
import com.pelrerel.amiondroid.presentation.features.settings.community.CommunitySectionUiModel
import com.pelrerel.amiondroid.presentation.features.settings.customization.CustomizationSectionUiModel

/**
 * Sealed, so a when over the state must cover both Loading and Data.
 */
sealed interface SettingsUiModel : UiModel {
    data object Loading : SettingsUiModel

    data class Data(
        val versionString: String,
        val accountsUiModel: AccountsUiModel,
        val userLabel: String,
        val userAvatar: AvatarUiModel,
        val customizationSection: CustomizationSectionUiModel.Data,
        val communitySection: CommunitySectionUiModel,
        val events: EventHandler<Event>,
    ) : SettingsUiModel {
        /**
         * Every event is a data object with no payload, so handlers tell them apart by type alone.
         */
        sealed interface Event : UiEvent {
            data object OnScreenShown : Event
            data object OnBack : Event
            data object OnSignOut : Event
            data object OnClearCache : Event
            data object OnContactUs : Event
            data object OnFaqHelp : Event
            data object OnLegal : Event
            data object OnAppInfo : Event
        }
    }
}
