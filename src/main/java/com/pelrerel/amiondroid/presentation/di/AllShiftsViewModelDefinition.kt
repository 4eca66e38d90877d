package com.pelrerel.amiondroid.presentation.di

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

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

/**
 * Builds the day view model for all shifts from the scope.
 */
internal object AllShiftsViewModelDefinition
    : Function2<cc4, bm3, AllShiftsViewModel> {

    // Arguments must match the constructor's order. Each cast checks only that the returned object
    // has the class that was asked for, not that it is in the right slot. Every lookup has no
    // qualifier, so each type has to be registered once, without a name.
    override fun invoke(scope: cc4, it: bm3) =
        AllShiftsViewModel(
            scope.a(null, Application::class, null) as Application,
            scope.a(null, Navigator::class, null) as Navigator,
            scope.a(null, FtueFlowStateHelper::class, null) as FtueFlowStateHelper,
            scope.a(null, GetDayShiftsUseCase::class, null) as GetDayShiftsUseCase,
            scope.a(null, ReportIssueUseCase::class, null) as ReportIssueUseCase,
            scope.a(null, GetCurrentAccountContactInfoUseCase::class, null) as GetCurrentAccountContactInfoUseCase,
            scope.a(null, GetCurrentLoginAccountUseCase::class, null) as GetCurrentLoginAccountUseCase,
            scope.a(null, GetShiftsMenuOptionsUseCase::class, null) as GetShiftsMenuOptionsUseCase,
            scope.a(null, ObserveDayShiftsUseCase::class, null) as ObserveDayShiftsUseCase,
            scope.a(null, DateTimeHelper::class, null) as DateTimeHelper,
            scope.a(null, GetCurrentGroupUseCase::class, null) as GetCurrentGroupUseCase,
            scope.a(null, ObserveSavedSelectedDateUseCase::class, null) as ObserveSavedSelectedDateUseCase,
            scope.a(null, IsBlockShiftUseCase::class, null) as IsBlockShiftUseCase,
            scope.a(null, AvatarUiModelFactory::class, null) as AvatarUiModelFactory,
        )
}
