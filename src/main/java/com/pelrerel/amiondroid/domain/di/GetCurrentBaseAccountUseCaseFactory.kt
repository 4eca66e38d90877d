package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentDepartmentUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object GetCurrentBaseAccountUseCaseFactory : Function2<cc4, bm3, GetCurrentBaseAccountUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): GetCurrentBaseAccountUseCase {
        // Composes two other use cases rather than repositories, so both must be resolvable in the
        // same scope; order follows the constructor.
        return GetCurrentBaseAccountUseCase(
            scope.a(null, GetCurrentLoginAccountUseCase::class, null),
            scope.a(null, GetCurrentDepartmentUseCase::class, null)
        )
    }
}
