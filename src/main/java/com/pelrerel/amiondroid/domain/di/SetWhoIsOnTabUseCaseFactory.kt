package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetWhoIsOnTabUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object SetWhoIsOnTabUseCaseFactory : Function2<cc4, bm3, SetWhoIsOnTabUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): SetWhoIsOnTabUseCase {
        // Writes through the ShiftRepository resolved from the scope by class; the bm3 parameters
        // are unused here.
        return SetWhoIsOnTabUseCase(scope.a(null, ShiftRepository::class, null))
    }
}
