package com.pelrerel.amiondroid.presentation.features.settings.legal

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Turns navigation params into a LegalUiModel from composition, so callers recompose on profile
 * changes.
 */
interface LegalPresenter {
    @Composable
    fun present(params: Params): LegalUiModel

    data class Params(
        val navigator: DestinationsNavigator,
    )
}

/**
 * Tests can read these URLs to check navigation targets; elsewhere they count as private.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val PRIVACY_POLICY_URL = "https://www.company.example/clinicians/privacy"

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val TOS_URL = "https://www.company.example/terms-of-service"

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val CA_INFO_POLICY_URL = "https://www.company.example/ccpa"
