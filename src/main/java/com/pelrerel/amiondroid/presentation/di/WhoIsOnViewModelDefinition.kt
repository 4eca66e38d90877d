/*
 * Wires up the who-is-on screen's ViewModel, which has twenty-three dependencies, more than any
 * other definition here. They cover navigation, get/set pairs for the tab and calendar format, the
 * saved selected date and date range, first-time-use checks, ad fetching and caching, account and
 * group lookups, and the Analytics tracker. Every dependency is fetched by type from the calling
 * scope. The ViewModel shares state with other screens only through the instances those
 * registrations hand out.
 */
package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.app.Application

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveCurrentAccountSelections
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopAmionAdUseCase
import com.pelrerel.amiondroid.domain.features.ads.usecases.PutCachedAdUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnFtueUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnHighlightFtue
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetMostRecentCalendarFormatUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetWhoIsOnTabUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.MarkWhoIsOnFtueShownUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCalendarShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetDateRangeUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetMostRecentCalendarFormatUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetWhoIsOnTabUseCase
import com.pelrerel.amiondroid.domain.features.yourschedule.usecases.ObserveYourScheduleShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnViewModel
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.pelrerel.amiondroid.tracker.analytics.Analytics

/**
 * As a function object it holds no state; Koin calls invoke each time it needs a new
 * WhoIsOnViewModel.
 */
internal object WhoIsOnViewModelDefinition
    : (Scope, ParametersHolder) -> WhoIsOnViewModel {

    // Arguments follow the constructor's order. Several neighbours are get/set pairs for the same
    // setting (tab, saved selected date, calendar format), so this list must be kept in step
    // whenever the constructor changes. The all-shifts definition also requests
    // ObserveSavedSelectedDateUseCase, GetCurrentLoginAccountUseCase and GetCurrentGroupUseCase.
    // The your-schedule definition also requests ObserveYourScheduleShiftsUseCase. Parameters
    // passed at injection time are ignored.
    override fun invoke(scope: Scope, it: ParametersHolder): WhoIsOnViewModel =
        WhoIsOnViewModel(
            scope.get<Application>(),
            scope.get<Navigator>(),
            scope.get<GetFollowedShiftsUseCase>(),
            scope.get<ObserveCalendarShiftsUseCase>(),
            scope.get<DateTimeHelper>(),
            scope.get<GetWhoIsOnTabUseCase>(),
            scope.get<SetWhoIsOnTabUseCase>(),
            scope.get<ObserveSavedSelectedDateUseCase>(),
            scope.get<SetSavedSelectedDateUseCase>(),
            scope.get<SetDateRangeUseCase>(),
            scope.get<GetMostRecentCalendarFormatUseCase>(),
            scope.get<SetMostRecentCalendarFormatUseCase>(),
            scope.get<CheckShouldShowWhoIsOnFtueUseCase>(),
            scope.get<MarkWhoIsOnFtueShownUseCase>(),
            scope.get<FetchTopAmionAdUseCase>(),
            scope.get<PutCachedAdUseCase>(),
            scope.get<GetScheduleSubscriptionsUseCase>(),
            scope.get<GetCurrentLoginAccountUseCase>(),
            scope.get<CheckShouldShowWhoIsOnHighlightFtue>(),
            scope.get<ObserveCurrentAccountSelections>(),
            scope.get<GetCurrentGroupUseCase>(),
            scope.get<ObserveYourScheduleShiftsUseCase>(),
            scope.get<Analytics>(),
        )
}
