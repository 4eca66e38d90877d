package com.pelrerel.amiondroid.presentation.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.systemservice.NotificationManagerWrapper
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper

/**
 * Builds the notification manager wrapper from the scope and two helper types.
 */
internal object NotificationManagerWrapperDefinition
    : (Scope, ParametersHolder) -> NotificationManagerWrapper {

    // Arguments follow the constructor's order: the Android context, then the two helpers looked
    // up by class with no qualifier. A missing registration fails here at creation time, not
    // later.
    override fun invoke(scope: Scope, it: ParametersHolder): NotificationManagerWrapper =
        NotificationManagerWrapper(
            scope.androidContext(),
            scope.get<StringToUriHelper>(),
            scope.get<SdkMigrationHelper>()
        )
}
