package com.pelrerel.amiondroid.presentation.di

import android.app.Application

import com.pelrerel.amiondroid.domain.features.whoison.usecases.ReportIssueUseCase
import com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueViewModel
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object OtherIssueViewModelDefinition
    : Function2<cc4, bm3, OtherIssueViewModel> {

    // Needs only the application, the navigator and the issue reporting use case, each looked up
    // by class with no qualifier.
    override fun invoke(
        scope: cc4,
        it: bm3
    ) = OtherIssueViewModel(
        scope.a(null, Application::class, null) as Application,
        scope.a(null, Navigator::class, null) as Navigator,
        scope.a(null, ReportIssueUseCase::class, null) as ReportIssueUseCase,
    )
}
