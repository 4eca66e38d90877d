/*
 * Builds the community section model and handles its events. Install state sits in remembered
 * mutable state, seeded once from the package check and refreshed only by CheckDoxApp. Writing
 * that state recomposes the screen and flips showDownloadDox. Rate navigates in-app through the
 * params navigator, while download and share go out through the intent navigator.
 */
package com.pelrerel.amiondroid.presentation.features.settings.community

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.pelrerel.amiondroid.domain.utils.PackageManagerHelper
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.destinations.AppRatingScreenDestination
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import org.koin.core.annotation.Factory

@Factory
class CommunitySectionPresenterImpl(
    private val intentNavigator: IntentNavigator,
    private val packageManagerHelper: PackageManagerHelper,
) : CommunitySectionPresenter {
    @Composable
    override fun present(params: CommunitySectionPresenter.Params): CommunitySectionUiModel {
        // remember keeps the first check across recompositions, so without the explicit refresh
        // event the row would stay stale after an install.
        val isDoxInstalled = remember { mutableStateOf(isDoxInstalled()) }

        // Keyed on this and params, so a new navigator yields a new lambda rather than one holding
        // the old navigator. The state object it writes stays the same remembered instance.
        val eventHandler =
            remember(this, params) {
                { event: CommunitySectionUiModel.Event ->
                    when (event) {
                        CommunitySectionUiModel.Event.CheckDoxApp -> {
                            isDoxInstalled.value = isDoxInstalled()
                        }
                        CommunitySectionUiModel.Event.OnDownloadDox -> {
                            intentNavigator.openExternalIntent(Uri.parse(DOWNLOAD_DOX_URL))
                        }
                        CommunitySectionUiModel.Event.OnRateApp -> {
                            params.navigator.navigate(AppRatingScreenDestination)
                        }
                        CommunitySectionUiModel.Event.OnShareApp -> {
                            intentNavigator.shareContent(url = SHARE_URL)
                        }
                    }
                }
            }

        return CommunitySectionUiModel(
            showDownloadDox = !isDoxInstalled.value,
            events = EventHandler(handle = eventHandler),
        )
    }

    /**
     * Each call asks the package manager helper again for a fixed package id; nothing here caches
     * the answer.
     */
    private fun isDoxInstalled() = packageManagerHelper.isPackageInstalled("com.pelrerel.doximitydroid")
}
