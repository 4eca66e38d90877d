/*
 * Chooses which account the who-is-on feature works with: either the login account itself, or its
 * current department when the login has departments. It combines the login and department use
 * cases and fails if a department is expected but missing.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase

class GetCurrentBaseAccountUseCase(
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getCurrentDepartmentUseCase: GetCurrentDepartmentUseCase,
) : BaseUseCase<AccountDataModel> {

    object NoDepartmentFoundForLogin : Failure.DataFailure("No department found for current login with departments")

    override suspend fun run(): Either<Failure, AccountDataModel> {
        /**
         * The login lookup is unwrapped with `getOrThrow`. The department lookup uses `getOrNull`,
         * so its failure just yields null.
         */
        val currentLoginAccount = getCurrentLoginAccountUseCase().getOrThrow()
        val department = getCurrentDepartmentUseCase().getOrNull()

        /**
         * For example, `departmentsCount` 3 with no department gives `NoDepartmentFoundForLogin`.
         * A count of 0 returns the login account even when a department exists.
         */
        return when {
            currentLoginAccount.departmentsCount > 0 && department == null -> Either.error(
                NoDepartmentFoundForLogin,
            )

            currentLoginAccount.departmentsCount > 0 && department != null -> Either.success(
                department,
            )

            else -> currentLoginAccount.success()
        }
    }
}
