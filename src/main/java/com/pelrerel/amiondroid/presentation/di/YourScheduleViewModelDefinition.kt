/*
 * Creates the your-schedule ViewModel from fourteen dependencies in the scope. It combines shift
 * sources (followed shifts, your-schedule shifts, the block-shift check and the block-schedules
 * setting) with account, group and date-selection use cases. Like the other ViewModel definitions
 * here, it takes nothing from the injection parameters.
 */
package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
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

/**
 * Holds no state; each call returns a new YourScheduleViewModel.
 */
internal object YourScheduleViewModelDefinition
    : (Scope, ParametersHolder) -> YourScheduleViewModel {

    // Dependencies are looked up by type in argument order, and the first one with no registration
    // stops creation with a Koin error. The date-related inputs are the selected-date observer and
    // setter, the date-range observer and DateTimeHelper. IsBlockShiftUseCase is also passed to
    // the all-shifts ViewModel.
    override fun invoke(scope: Scope, it: ParametersHolder) = YourScheduleViewModel(
        scope.get<Application>(),
        scope.get<Navigator>(),
        scope.get<FtueFlowStateHelper>(),
        scope.get<GetFollowedShiftsUseCase>(),
        scope.get<ObserveYourScheduleShiftsUseCase>(),
        scope.get<GetCurrentLoginAccountUseCase>(),
        scope.get<GetCurrentBaseAccountUseCase>(),
        scope.get<GetGroupsUseCase>(),
        scope.get<ObserveSavedSelectedDateUseCase>(),
        scope.get<SetSavedSelectedDateUseCase>(),
        scope.get<ObserveDateRangeUseCase>(),
        scope.get<DateTimeHelper>(),
        scope.get<IsBlockShiftUseCase>(),
        scope.get<ObserveBlockSchedulesEnabledUseCase>(),
    )
}
