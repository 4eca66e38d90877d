package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.account.repositories.MigrationRepository
import com.pelrerel.amiondroid.domain.features.logging.LogLevel
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.logging.logBreadcrumb
import com.pelrerel.amiondroid.domain.features.session.usecases.GetLegacyAccessTokenUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

// to be used to log out users from legacy app and attempt migration to newer one.
class MigrationUseCase(
    private val getLegacyAccessTokenUseCase: GetLegacyAccessTokenUseCase,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val setCurrentLoginAccountUseCase: SetCurrentLoginAccountUseCase,
    private val setCurrentDepartmentUseCase: SetCurrentDepartmentUseCase,
    private val setCurrentGroupUseCase: SetCurrentGroupUseCase,
    private val dateTimeHelper: DateTimeHelper,
    private val migrationRepository: MigrationRepository,
) : BaseUseCase<Unit> {

    // clears every stored legacy value once the migration attempt is over
    private suspend fun finishWithSuccess(): Either.Success<Unit> {
        // Each legacy value is cleared on every exit path that returns, so the migration runs at
        // most once per saved state.
        migrationRepository.clearLegacyAccessToken()
        migrationRepository.clearLegacyLoginUsername()
        migrationRepository.clearLegacyDepartmentUsername()
        migrationRepository.clearLegacyGroupId()
        return Either.success(Unit)
    }

    override suspend fun run(): Either<Failure, Unit> {
        // The legacy token is fetched before anything else, and getOrThrow means a failure here
        // aborts the whole migration instead of clearing the stored legacy values.
        val legacyAccessToken = getLegacyAccessTokenUseCase().getOrThrow()
        val currentLegacyUserName = migrationRepository.getLegacyLoginUsername()
        if (currentLegacyUserName.isEmpty()) {
            // we're done, legacy app was already logged out
            return finishWithSuccess()
        }

        val setSignedInAccountResult =
            setCurrentLoginAccountUseCase(SetCurrentLoginAccountUseCase.Params(currentLegacyUserName))
        // An account that can't be selected ends the run as a success after clearing legacy data,
        // so the migration is never retried and can't block startup.
        setSignedInAccountResult.errorOrNull()?.let {
            log("Account from legacy app is not in current account subscription list", LogLevel.E, it)
            // ok, something wrong happened, we will just finish as successful as we shouldn't be stuck at this point
            return finishWithSuccess()
        }

        setSignedInAccountResult.getOrThrow()
        val account = getCurrentLoginAccountUseCase().getOrThrow()
        val legacyDepartmentUsername = migrationRepository.getLegacyDepartmentUsername()
        // The stored group id must parse as a number; -1 together with an empty department
        // username is treated as nothing saved.
        val legacyGroupId = migrationRepository.getLegacyGroupId().toLong()

        // The result of finishWithSuccess is not returned here, so the legacy values are cleared
        // and the run still carries on into the department and group steps.
        if (legacyDepartmentUsername.isEmpty() && legacyGroupId == -1L) {
            log("No legacy department or group id found", LogLevel.E)
            finishWithSuccess()
        }

        // ok good, account was found, let's see if the department we had is also there
        if (account.departmentsCount <= 0) {
            logBreadcrumb("Selected legacy username has no departments for: $account")
        } else {
            val setDepartmentResult = setCurrentDepartmentUseCase(
                SetCurrentDepartmentUseCase.Params(legacyDepartmentUsername)
            )
            if (setDepartmentResult.errorOrNull() != null) {
                logBreadcrumb("Department from legacy app was not found in current department list for $account")
            } else {
                setDepartmentResult.getOrThrow()
            }
        }

        // ok great, we had a department selected, let's try to do the same with group
        if (legacyGroupId > 0) {
            val setGroupResult = setCurrentGroupUseCase(
                SetCurrentGroupUseCase.Params(legacyGroupId)
            )
            // A missing group is logged but not returned, so the run still reaches the success
            // breadcrumb.
            setGroupResult.errorOrNull()?.let {
                log("Group id from legacy app was not found in current group list for $account account", LogLevel.E, it)
            } ?: setGroupResult.getOrThrow()
        }

        logBreadcrumb("Legacy migration was successful")
        return finishWithSuccess()
    }

}
