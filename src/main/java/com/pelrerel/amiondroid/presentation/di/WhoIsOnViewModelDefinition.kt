package com.pelrerel.amiondroid.presentation.di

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

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

/**
 * Builds the main schedule view model from over twenty dependencies pulled from the scope.
 */
internal object WhoIsOnViewModelDefinition
    : Function2<cc4, bm3, WhoIsOnViewModel> {

    // Each argument is looked up by class with no qualifier and cast to that same class, in the
    // constructor's order. Lookups run top to bottom, so the first missing type stops creation.
    // Several use cases here are also taken by the schedule and shift models below; whether they
    // share instances depends on how each is registered. When reordering, keep each lookup's class
    // matching the constructor parameter, since the cast will not catch two swapped parameters of
    // the same type.
    override fun invoke(scope: cc4, it: bm3): WhoIsOnViewModel =
        WhoIsOnViewModel(
            scope.a(null, Application::class, null) as Application,
            scope.a(null, Navigator::class, null) as Navigator,
            scope.a(null, GetFollowedShiftsUseCase::class, null) as GetFollowedShiftsUseCase,
            scope.a(null, ObserveCalendarShiftsUseCase::class, null) as ObserveCalendarShiftsUseCase,
            scope.a(null, DateTimeHelper::class, null) as DateTimeHelper,
            scope.a(null, GetWhoIsOnTabUseCase::class, null) as GetWhoIsOnTabUseCase,
            scope.a(null, SetWhoIsOnTabUseCase::class, null) as SetWhoIsOnTabUseCase,
            scope.a(null, ObserveSavedSelectedDateUseCase::class, null) as ObserveSavedSelectedDateUseCase,
            scope.a(null, SetSavedSelectedDateUseCase::class, null) as SetSavedSelectedDateUseCase,
            scope.a(null, SetDateRangeUseCase::class, null) as SetDateRangeUseCase,
            scope.a(null, GetMostRecentCalendarFormatUseCase::class, null) as GetMostRecentCalendarFormatUseCase,
            scope.a(null, SetMostRecentCalendarFormatUseCase::class, null) as SetMostRecentCalendarFormatUseCase,
            scope.a(null, CheckShouldShowWhoIsOnFtueUseCase::class, null) as CheckShouldShowWhoIsOnFtueUseCase,
            scope.a(null, MarkWhoIsOnFtueShownUseCase::class, null) as MarkWhoIsOnFtueShownUseCase,
            scope.a(null, FetchTopAmionAdUseCase::class, null) as FetchTopAmionAdUseCase,
            scope.a(null, PutCachedAdUseCase::class, null) as PutCachedAdUseCase,
            scope.a(null, GetScheduleSubscriptionsUseCase::class, null) as GetScheduleSubscriptionsUseCase,
            scope.a(null, GetCurrentLoginAccountUseCase::class, null) as GetCurrentLoginAccountUseCase,
            scope.a(null, CheckShouldShowWhoIsOnHighlightFtue::class, null) as CheckShouldShowWhoIsOnHighlightFtue,
            scope.a(null, ObserveCurrentAccountSelections::class, null) as ObserveCurrentAccountSelections,
            scope.a(null, GetCurrentGroupUseCase::class, null) as GetCurrentGroupUseCase,
            scope.a(null, ObserveYourScheduleShiftsUseCase::class, null) as ObserveYourScheduleShiftsUseCase,
            scope.a(null, Analytics::class, null) as Analytics,
        )
}
