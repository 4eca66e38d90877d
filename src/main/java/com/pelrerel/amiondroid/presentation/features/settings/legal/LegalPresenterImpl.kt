/*
 * Builds the legal settings screen state from the user's profile and turns that screen's events
 * into navigation. The profile is read through a composable use-case launch, and a do-not-sell
 * flag is derived from the profile's state by the California check. The screen stays Loading until
 * the profile has resolved successfully. After that, each event opens a web view with a localized
 * title or pops the back stack.
 */
package com.pelrerel.amiondroid.presentation.features.settings.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.IsUserFromCaliforniaUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.AmionWebViewScreenDestination
import org.koin.core.annotation.Factory

/**
 * Koin factory scope, so each injection gets a fresh presenter instance.
 */
@Factory
class LegalPresenterImpl(
    private val resourceFetcher: ResourceFetcher,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val isUserFromCaliforniaUseCase: IsUserFromCaliforniaUseCase,
) : LegalPresenter {
    @Composable
    override fun present(params: LegalPresenter.Params): LegalUiModel {
        // This is a delegated state read, so present re-runs whenever the result changes. A failed
        // California check falls back to false, so only a missing or failed profile keeps the
        // screen loading. For example, if the profile succeeds but the state check fails, the
        // result is Data with doNotSellMyInfo = false.
        val profile by getDoxProfileUseCase.launchUseCase()
        // Stays in loading until the profile has been fetched successfully
        val doNotSellMyInfo = profile?.getOrNull()?.let { profile ->
            isUserFromCaliforniaUseCase(
                IsUserFromCaliforniaUseCase.Params(
                    userPrimaryState = profile.state,
                ),
            ).getOrDefault(false)
        } ?: return LegalUiModel.Loading
        // Titles are resolved from string resources when an event fires, not when the model is
        // built.
        val events = EventHandler<LegalUiModel.Data.Event> { event ->
            when (event) {
                // The handler navigates here without checking doNotSellMyInfo; the flag only
                // travels in the model.
                LegalUiModel.Data.Event.OnDoNotSellMyInfo ->
                    params.navigator.navigate(
                        AmionWebViewScreenDestination(
                            title = resourceFetcher.getString(R.string.legal_do_not_sell_my_info),
                            uri = CA_INFO_POLICY_URL,
                        ),
                    )

                LegalUiModel.Data.Event.OnPrivacyPolicy ->
                    params.navigator.navigate(
                        AmionWebViewScreenDestination(
                            title = resourceFetcher.getString(R.string.legal_privacy_policy),
                            uri = PRIVACY_POLICY_URL,
                        ),
                    )

                LegalUiModel.Data.Event.OnTermsOfService ->
                    params.navigator.navigate(
                        AmionWebViewScreenDestination(
                            title = resourceFetcher.getString(R.string.legal_terms_of_service),
                            uri = TOS_URL,
                        ),
                    )

                // Back leaves the screen by popping rather than navigating to a destination.
                LegalUiModel.Data.Event.OnBack -> params.navigator.popBackStack()
            }
        }
        return LegalUiModel.Data(
            doNotSellMyInfo = doNotSellMyInfo,
            events = events,
        )
    }
}
