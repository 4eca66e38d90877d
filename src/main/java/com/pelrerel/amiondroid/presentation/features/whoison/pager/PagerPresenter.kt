/*
 * Contract for the pager screen's presenter: from navigation, recipient and shift details it
 * produces a PagerUiModel, with MAX_CHAR_LENGTH capping the message.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.pager

import androidx.annotation.VisibleForTesting
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@VisibleForTesting
const val MAX_CHAR_LENGTH = 140

interface PagerPresenter : Presenter<PagerUiModel, PagerPresenter.Params> {
    /**
     * staffId goes with the sent page; staffName and pagerNumber form the recipient label.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val staffId: Long,
        val staffName: String,
        val pagerNumber: String,
        val shiftName: String?,
    )
}
