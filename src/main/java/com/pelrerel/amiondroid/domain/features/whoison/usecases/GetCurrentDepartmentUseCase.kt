/*
 * Resolves the current login account's selected department by matching a stored department
 * username against the departments fetched for that account's username.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase

class GetCurrentDepartmentUseCase(
    private val accountRepository: AccountRepository,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
) : BaseUseCase<AccountDataModel> {

    /**
     * Returned both when no department name is stored and when the stored name matches none of the
     * fetched departments.
     */
    object NoDepartmentFound : Failure.DataFailure("No current department found.")

    override suspend fun run(): Either<Failure, AccountDataModel> {
        /**
         * The account is fetched before the stored name is checked, and getOrThrow unwraps it, so
         * its failure never becomes NoDepartmentFound.
         */
        val currentLoginAccount = getCurrentLoginAccountUseCase().getOrThrow()

        val departmentName = accountRepository.getCurrentDepartmentUsername()
            ?: return Either.error(NoDepartmentFound)

        val params = GetDepartmentsUseCase.Params(currentLoginAccount.username)
        /**
         * find keeps the first department whose username equals the stored name, so duplicates
         * resolve to the earlier entry.
         */
        return getDepartmentsUseCase(params).getOrThrow()
            .find { department -> department.username == departmentName }
            ?.let { Either.success(it) }
            ?: Either.error(NoDepartmentFound)
    }
}
