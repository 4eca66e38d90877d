/*
 * Builds the app rating screen's view model by resolving each of its five constructor dependencies
 * from the Koin scope it is invoked with. Because the object implements the definition function
 * type, a Koin module can take it directly in place of an inline lambda.
 */
package com.pelrerel.amiondroid.presentation.di

import android.app.Application
import com.pelrerel.amiondroid.domain.features.rateapp.usecases.SetHasRatedAppUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingViewModel
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppRatingViewModelDefinition : (Scope, ParametersHolder) -> AppRatingViewModel {
    /**
     * The Analytics binding is handed to the parameter named analyticsViewModel, and a missing
     * binding for any of these types fails when this runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppRatingViewModel =
        AppRatingViewModel(
            application = scope.get<Application>(),
            setHasRatedAppUseCase = scope.get<SetHasRatedAppUseCase>(),
            getSupportEmailDataUseCase = scope.get<GetSupportEmailDataUseCase>(),
            analyticsViewModel = scope.get<Analytics>(),
            resourceFetcher = scope.get<ResourceFetcher>()
        )
}
