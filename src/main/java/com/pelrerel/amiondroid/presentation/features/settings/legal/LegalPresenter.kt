/*
 * Declares the legal screen's presenter contract, whose Params carry the navigator, and three
 * string constants kept private outside tests.
 */
package com.pelrerel.amiondroid.presentation.features.settings.legal

import androidx.annotation.VisibleForTesting
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface LegalPresenter : Presenter<LegalUiModel, LegalPresenter.Params> {
    /**
     * Params holds only the navigator, and as a data class, two Params wrapping the same navigator
     * are equal.
     */
    data class Params(
        val navigator: DestinationsNavigator
    )
}

/**
 * The otherwise value makes lint treat this constant as private outside test code, and the two
 * below are marked the same way.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val PRIVACY_POLICY_URL = "https://www.company.example/clinicians/privacy"

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val TOS_URL = "https://www.company.example/terms-of-service"

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val CA_INFO_POLICY_URL = "https://www.company.example/ccpa"
