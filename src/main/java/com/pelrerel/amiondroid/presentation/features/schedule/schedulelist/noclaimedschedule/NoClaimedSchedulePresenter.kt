/*
 * Declares the presenter contract for the no-claimed-schedule sheet. Params carries the navigator
 * used for the claim action and optional user names that, when given, take the place of the loaded
 * login accounts.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.noclaimedschedule

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

public interface NoClaimedSchedulePresenter : Presenter<NoClaimedScheduleUiModel, NoClaimedSchedulePresenter.Params> {
    public data class Params(
        val navigator: DestinationsNavigator,
        val loginAccountUserNames: ArrayList<String>? = null
    )
}
