package com.pelrerel.amiondroid.presentation.di

import android.app.Application

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDateRangeUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.yourschedule.usecases.ObserveYourScheduleShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowStateHelper
import com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleViewModel
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

/**
 * Builds the personal schedule view model from the scope.
 */
internal object YourScheduleViewModelDefinition
    : Function2<cc4, bm3, YourScheduleViewModel> {

    // Arguments follow the constructor's order. This model reads the saved selected date and also
    // writes it, the same way the main model does. Lookups run in order, and the first
    // unregistered type throws before the model exists.
    override fun invoke(scope: cc4, it: bm3) = YourScheduleViewModel(
        scope.a(null, Application::class, null) as Application,
        scope.a(null, Navigator::class, null) as Navigator,
        scope.a(null, FtueFlowStateHelper::class, null) as FtueFlowStateHelper,
        scope.a(null, GetFollowedShiftsUseCase::class, null) as GetFollowedShiftsUseCase,
        scope.a(null, ObserveYourScheduleShiftsUseCase::class, null) as ObserveYourScheduleShiftsUseCase,
        scope.a(null, GetCurrentLoginAccountUseCase::class, null) as GetCurrentLoginAccountUseCase,
        scope.a(null, GetCurrentBaseAccountUseCase::class, null) as GetCurrentBaseAccountUseCase,
        scope.a(null, GetGroupsUseCase::class, null) as GetGroupsUseCase,
        scope.a(null, ObserveSavedSelectedDateUseCase::class, null) as ObserveSavedSelectedDateUseCase,
        scope.a(null, SetSavedSelectedDateUseCase::class, null) as SetSavedSelectedDateUseCase,
        scope.a(null, ObserveDateRangeUseCase::class, null) as ObserveDateRangeUseCase,
        scope.a(null, DateTimeHelper::class, null) as DateTimeHelper,
        scope.a(null, IsBlockShiftUseCase::class, null) as IsBlockShiftUseCase,
        scope.a(null, ObserveBlockSchedulesEnabledUseCase::class, null) as ObserveBlockSchedulesEnabledUseCase,
    )
}
