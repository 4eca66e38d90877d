package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.MigrationRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.MigrationUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.SetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetLegacyAccessTokenUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import o.bm3
import o.cc4

/**
 * Wires the migration use case to seven collaborators, covering legacy token, login account,
 * department, group, time helper and repository. Every one must be resolvable in the scope or
 * construction fails.
 */
internal object MigrationFactory : (cc4, bm3) -> MigrationUseCase {
    /**
     * Arguments are named, so their order here does not matter. Each result of scope.a is cast to
     * the requested type, and a mismatch throws ClassCastException at creation time.
     */
    override fun invoke(scope: cc4, parametersHolder: bm3) = MigrationUseCase(
        getLegacyAccessTokenUseCase = scope.a(null, GetLegacyAccessTokenUseCase::class, null) as GetLegacyAccessTokenUseCase,
        getCurrentLoginAccountUseCase = scope.a(null, GetCurrentLoginAccountUseCase::class, null) as GetCurrentLoginAccountUseCase,
        setCurrentLoginAccountUseCase = scope.a(null, SetCurrentLoginAccountUseCase::class, null) as SetCurrentLoginAccountUseCase,
        setCurrentDepartmentUseCase = scope.a(null, SetCurrentDepartmentUseCase::class, null) as SetCurrentDepartmentUseCase,
        setCurrentGroupUseCase = scope.a(null, SetCurrentGroupUseCase::class, null) as SetCurrentGroupUseCase,
        dateTimeHelper = scope.a(null, DateTimeHelper::class, null) as DateTimeHelper,
        migrationRepository = scope.a(null, MigrationRepository::class, null) as MigrationRepository
    )
}
