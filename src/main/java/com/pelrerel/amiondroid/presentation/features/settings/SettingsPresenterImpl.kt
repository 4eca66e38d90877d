/*
 * Builds the settings screen model from three section presenters and several use cases, and routes
 * the screen's events to navigation, clipboard, snackbar, support email and cache clearing.
 * present runs during composition. It gathers the accounts, customization and community models,
 * reads app info and the profile, and returns Loading until both the customization section and the
 * profile are ready. The returned Data holds an EventHandler whose closure captures the params and
 * a remembered coroutine scope. Suspending actions such as the support email and cache clearing
 * are launched in that scope instead of running inline. onContactUs and onClearCache are plain
 * internal suspend functions, so they can be called directly outside composition.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.ClearShiftCacheUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.ClipboardProvider
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.AmionWebViewScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.LegalScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SignOutDialogDestination
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnAppInfo
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnBack
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnClearCache
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnContactUs
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnFaqHelp
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnLegal
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnScreenShown
import com.pelrerel.amiondroid.presentation.features.settings.SettingsUiModel.Data.Event.OnSignOut
import com.pelrerel.amiondroid.presentation.features.settings.account.AccountsPresenter
import com.pelrerel.amiondroid.presentation.features.settings.community.CommunitySectionPresenter
import com.pelrerel.amiondroid.presentation.features.settings.customization.CustomizationSectionPresenter
import com.pelrerel.amiondroid.presentation.features.settings.customization.CustomizationSectionUiModel
import com.pelrerel.amiondroid.presentation.utils.SupportEmailHelper
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation gives each injection its own presenter instance.
 */
@Factory
class SettingsPresenterImpl(
    private val accountsPresenter: AccountsPresenter,
    private val customizationSectionPresenter: CustomizationSectionPresenter,
    private val communitySectionPresenter: CommunitySectionPresenter,
    private val resourceFetcher: ResourceFetcher,
    private val intentNavigator: IntentNavigator,
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val getSupportEmailDataUseCase: GetSupportEmailDataUseCase,
    private val supportEmailHelper: SupportEmailHelper,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val clearShiftCacheUseCase: ClearShiftCacheUseCase,
) : SettingsPresenter {

    @Composable
    override fun present(params: SettingsPresenter.Params): SettingsUiModel {
        // The scope is bound to this composition, so actions launched from events are cancelled
        // once present leaves composition.
        val presenterScope = rememberCoroutineScope()
        // Called before either early return, so the accounts section composes on every pass, even
        // while Loading is returned.
        val accountsModel = accountsPresenter.present(AccountsPresenter.Params(params.navigator))
        val customizationSectionModel =
            customizationSectionPresenter.present(CustomizationSectionPresenter.Params(params.navigator))

        // The cast to Data further down depends on this check: any customization model that is not
        // Loading is assumed to be Data.
        if (customizationSectionModel is CustomizationSectionUiModel.Loading) {
            return SettingsUiModel.Loading
        }

        // When getOrNull yields null, the version shown and copied falls back to "Unknown".
        val appInfoDataModel = getCurrentAppInfoUseCase.launchUseCase().getOrNull()

        // Read through Compose state delegation, so a new result triggers a recomposition of
        // present.
        val doxProfile by getDoxProfileUseCase.launchUseCase()
        val dox = doxProfile?.getOrNull()
        // A profile that has not arrived yet and a result without a value both keep the whole
        // screen in Loading.
        if (dox == null) return SettingsUiModel.Loading

        val versionString = appInfoDataModel?.versionString() ?: "Unknown"
        val settingsUiModel = SettingsUiModel.Data(
            versionString = versionString,
            accountsUiModel = accountsModel,
            userLabel = dox.name,
            userAvatar = AvatarUiModel(dox.imageUrl),
            customizationSection = customizationSectionModel as CustomizationSectionUiModel.Data,
            communitySection = communitySectionPresenter.present(CommunitySectionPresenter.Params(params.navigator)),
            events = EventHandler { event ->
                when (event) {
                    // Recomputes the same string as versionString from the captured app info, so
                    // the copied text always matches the displayed version.
                    OnAppInfo -> onAppInfo(
                        appInfoDataModel?.versionString() ?: "Unknown",
                        params.appSnackbarHostState,
                        params.clipboard
                    )

                    OnBack -> params.navigator.popBackStack()
                    // Launched in the composition scope because building the email data suspends;
                    // leaving the screen cancels it.
                    OnContactUs -> presenterScope.launch { onContactUs() }
                    // Opens the help center in the in-app web view with a localized title, and
                    // passes the script that runs on the page.
                    OnFaqHelp -> params.navigator.navigate(
                        AmionWebViewScreenDestination(
                            resourceFetcher.getString(R.string.settings_help_center),
                            FAQ_URL,
                            FAQ_JAVASCRIPT
                        )
                    )

                    OnLegal -> params.navigator.navigate(LegalScreenDestination)
                    // The confirmation snackbar appears only after the cache clear use case
                    // returns.
                    OnClearCache -> presenterScope.launch { onClearCache(params.appSnackbarHostState) }
                    // Screen tracking happens only when the UI sends OnScreenShown, not on each
                    // recomposition of present.
                    OnScreenShown -> params.analytics.trackScreen(Product.SETTINGS, AnalyticsNames.main)
                    OnSignOut -> params.navigator.navigate(SignOutDialogDestination)
                }
            }
        )

        return settingsUiModel
    }

    /**
     * Sends the support email only when support data is available; a null result from getOrNull
     * ends the call without any message to the user.
     */
    internal suspend fun onContactUs() {
        val supportData = getSupportEmailDataUseCase().getOrNull()
        if (supportData != null) {
            val emailBody = supportEmailHelper.create(supportData)
            val mailTo = resourceFetcher.getString(R.string.support_email)
            val subject = resourceFetcher.getString(R.string.support_subject)

            intentNavigator.sendSupportEmail(mailTo, subject, emailBody)
        }
    }

    /**
     * Runs the cache clear first and then confirms it, so the two steps always happen in that
     * order.
     */
    internal suspend fun onClearCache(appSnackbarHostState: AppSnackbarHostState) {
        clearShiftCacheUseCase()
        appSnackbarHostState.showSnackbar(resourceFetcher.getString(R.string.settings_clear_cache_confirmation))
    }

    /**
     * Runs synchronously inside the event handler, without the coroutine scope: it shows the
     * copied snackbar, then puts the version on the clipboard.
     */
    private fun onAppInfo(
        version: String,
        appSnackbarHostState: AppSnackbarHostState,
        clipboard: ClipboardProvider,
    ) {
        appSnackbarHostState.showSnackbar(resourceFetcher.getString(R.string.copied))
        clipboard.setText(version)
    }
}
