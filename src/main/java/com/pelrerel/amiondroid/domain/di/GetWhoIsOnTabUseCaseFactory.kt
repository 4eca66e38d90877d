package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetWhoIsOnTabUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object GetWhoIsOnTabUseCaseFactory : Function2<cc4, bm3, GetWhoIsOnTabUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): GetWhoIsOnTabUseCase {
        // Reads through the ShiftRepository resolved from the scope by class; the bm3 parameters
        // are unused here.
        return GetWhoIsOnTabUseCase(scope.a(null, ShiftRepository::class, null))
    }
}
