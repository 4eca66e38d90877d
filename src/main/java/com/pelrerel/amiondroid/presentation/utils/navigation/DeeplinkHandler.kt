package com.pelrerel.amiondroid.presentation.utils.navigation

import android.content.Intent
import android.net.Uri
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase

/**
 * A deeplink that names a tab's route is saved as the selected tab; any other link is opened
 * outside the app.
 */
class DeeplinkHandler(
    private val navigator: Navigator,
    private val setSavedSelectedTabUseCase: SetSavedSelectedTabUseCase
) {
    fun handleExternalDeeplink(deeplink: String) {
        // The first destination, in enum order, whose routeTitle appears anywhere in the link
        // wins.
        val tab = Destination.values().firstOrNull { deeplink.contains(it.routeTitle) }
        if (tab != null) {
            setSavedSelectedTabUseCase(SetSavedSelectedTabUseCase.Params(tab.routeTitle))
        } else {
            // Not a tab: the link goes out as an ACTION_VIEW intent.
            navigator.navigate(NavTarget.IntentTarget(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))))
        }
    }
}
