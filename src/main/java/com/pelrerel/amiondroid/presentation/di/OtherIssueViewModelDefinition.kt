/*
 * Creates the other-issue ViewModel from three dependencies looked up by type in the scope: the
 * Application, the Navigator and the ReportIssueUseCase. The all-shifts ViewModel also receives
 * that use case.
 */
package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.app.Application

import com.pelrerel.amiondroid.domain.features.whoison.usecases.ReportIssueUseCase
import com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueViewModel
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator

internal object OtherIssueViewModelDefinition
    : (Scope, ParametersHolder) -> OtherIssueViewModel {

    // Parameters passed at injection time are ignored.
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ) = OtherIssueViewModel(
        scope.get<Application>(),
        scope.get<Navigator>(),
        scope.get<ReportIssueUseCase>(),
    )
}
