package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ftue.repositories.FtueRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.SetFirstLaunchUseCase
import o.bm3
import o.cc4

/**
 * Builds SetFirstLaunchUseCase over FtueRepository, the same type IsFirstLaunchUseCase resolves
 * from scope.
 */
internal object SetFirstLaunchUseCaseFactory : Function2<cc4, bm3, SetFirstLaunchUseCase> {
    override fun invoke(scope: cc4, it: bm3): SetFirstLaunchUseCase =
        SetFirstLaunchUseCase(
            scope.a(null, FtueRepository::class, null) as FtueRepository
        )
}
