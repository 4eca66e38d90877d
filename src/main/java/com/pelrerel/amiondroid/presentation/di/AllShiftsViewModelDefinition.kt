/*
 * Builds the all-shifts screen's ViewModel from a Koin scope by looking up each of its fourteen
 * constructor dependencies by type and passing them in order. The object is itself the definition
 * function, so a Koin module can use it wherever a (Scope, ParametersHolder) lambda is expected.
 */
package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.app.Application

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentAccountContactInfoUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetDayShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetShiftsMenuOptionsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDayShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ReportIssueUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowStateHelper
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsViewModel
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator

/**
 * Keeps no state of its own, and each call builds a new ViewModel. Whether its dependencies are
 * shared instances depends on how each type is registered in the scope.
 */
internal object AllShiftsViewModelDefinition
    : (Scope, ParametersHolder) -> AllShiftsViewModel {

    // The ParametersHolder is ignored, so parameters passed at injection time have no effect. Each
    // get looks up a class with no qualifier, and the calls run left to right. The first type with
    // no registration stops construction with a Koin lookup error before the ViewModel exists.
    override fun invoke(scope: Scope, it: ParametersHolder) =
        AllShiftsViewModel(
            scope.get<Application>(),
            scope.get<Navigator>(),
            scope.get<FtueFlowStateHelper>(),
            scope.get<GetDayShiftsUseCase>(),
            scope.get<ReportIssueUseCase>(),
            scope.get<GetCurrentAccountContactInfoUseCase>(),
            scope.get<GetCurrentLoginAccountUseCase>(),
            scope.get<GetShiftsMenuOptionsUseCase>(),
            scope.get<ObserveDayShiftsUseCase>(),
            scope.get<DateTimeHelper>(),
            scope.get<GetCurrentGroupUseCase>(),
            scope.get<ObserveSavedSelectedDateUseCase>(),
            scope.get<IsBlockShiftUseCase>(),
            scope.get<AvatarUiModelFactory>(),
        )
}
