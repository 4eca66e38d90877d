/*
 * Selects the current department for the logged-in account from a department username or name. It
 * loads the login account's departments and picks the first one whose username or name matches. It
 * then runs the base account sync check for that department and stores the department's username
 * in the account repository. If the department reports exactly one group, that group becomes the
 * current group through SetCurrentGroupUseCase. Only a missing department comes back as an error
 * value. Failures from the account or department lookups are unwrapped with getOrThrow rather than
 * returned.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckBaseAccountSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase

class SetCurrentDepartmentUseCase(
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val accountRepository: AccountRepository,
    private val getGroupsUseCase: GetGroupsUseCase,
    private val setCurrentGroupUseCase: SetCurrentGroupUseCase,
    private val checkBaseAccountSyncUseCase: CheckBaseAccountSyncUseCase
) : ParamsUseCase<Unit, SetCurrentDepartmentUseCase.Params> {

    data class Params(val departmentUsername: String)

    object NoDepartmentFound : Failure.DataFailure("No department found for current login username")

    override suspend fun run(params: Params): Either<Failure, Unit> {
        val loginAccountUsername = getCurrentLoginAccountUseCase().getOrThrow().username

        val departmentsParams = GetDepartmentsUseCase.Params(loginAccountUsername)

        val departmentModel =
            getDepartmentsUseCase(departmentsParams).getOrThrow().firstOrNull {
                // The parameter is compared with both username and name, so either identifier
                // selects the department; if several match, the first in the list wins.
                it.username == params.departmentUsername ||
                    it.name == params.departmentUsername
            }
                ?: return Either.error(NoDepartmentFound)

        /**
         * The result of this check is discarded and does not stop the flow; it runs before the
         * department username is stored.
         */
        checkBaseAccountSyncUseCase(
            CheckBaseAccountSyncUseCase.Params(departmentModel)
        )

        accountRepository.setCurrentDepartmentUsername(departmentModel.username)

        // We only auto set the current group if there is exactly one group
        if (departmentModel.groupsCount == 1) {
            // Groups are requested with the department's username; if this call fails, getOrNull
            // yields null and no group is set.
            getGroupsUseCase(
                GetGroupsUseCase.Params(departmentModel.username)
            ).getOrNull()?.let {
                setCurrentGroupUseCase(
                    SetCurrentGroupUseCase.Params(it.first().id)
                )
            }
        }

        /**
         * Success is returned whether or not a group was selected, because the group use case's
         * result is not checked.
         */
        return Unit.success()
    }
}
