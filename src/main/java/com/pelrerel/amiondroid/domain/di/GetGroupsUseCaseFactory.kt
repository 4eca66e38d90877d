package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object GetGroupsUseCaseFactory : Function2<cc4, bm3, GetGroupsUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): GetGroupsUseCase {
        // Builds the use case from the AccountRepository resolved by class from the scope,
        // ignoring bm3.
        return GetGroupsUseCase(scope.a(null, AccountRepository::class, null))
    }
}
