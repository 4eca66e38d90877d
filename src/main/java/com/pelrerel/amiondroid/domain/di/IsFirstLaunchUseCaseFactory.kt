package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ftue.repositories.FtueRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.IsFirstLaunchUseCase
import o.bm3
import o.cc4

/**
 * Builds IsFirstLaunchUseCase over FtueRepository, the same type SetFirstLaunchUseCase resolves
 * from scope.
 */
internal object IsFirstLaunchUseCaseFactory : Function2<cc4, bm3, IsFirstLaunchUseCase> {
    override fun invoke(scope: cc4, it: bm3): IsFirstLaunchUseCase =
        IsFirstLaunchUseCase(
            scope.a(null, FtueRepository::class, null) as FtueRepository
        )
}
