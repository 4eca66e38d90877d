/*
 * Compares an account's incoming last-sync time with the one stored locally. When the incoming
 * time is newer, or the stored one is blank, it drops that department's cached shifts and followed
 * shifts and saves the new time. An account seen for the first time is only stored, and nothing is
 * removed. Parsing errors are logged and returned as LastSyncParsingError instead of being thrown.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.sources.AccountRoom
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

class CheckBaseAccountSyncUseCase(
    private val accountRoom: AccountRoom,
    private val shiftRepository: ShiftRepository,
    private val dateTimeHelper: DateTimeHelper
) : ParamsUseCase<Unit, CheckBaseAccountSyncUseCase.Params> {
    override suspend fun run(params: Params): Either<Failure, Unit> {
        val account = params.department
        val savedAccount =
            accountRoom.getAccount(account.username) ?: run {
                // First sighting: a null incoming time is saved as an empty string, and the method
                // returns early because there is no older data to clear.
                accountRoom.putAccount(
                    account.username,
                    account.lastSyncFinishedAt.orEmpty()
                )
                return Either.success(Unit)
            }

        // Without an incoming time or a stored value there is nothing to compare, so the cached
        // shifts are kept.
        if (account.lastSyncFinishedAt == "" || savedAccount.lastSynchedAt == null || account.lastSyncFinishedAt == null) {
            return Either.success(Unit)
        }

        return try {
            val savedLastSynchedAt =
                if (savedAccount.lastSynchedAt == "") null else dateTimeHelper.convertStringToInstant(savedAccount.lastSynchedAt)
            val accountLastSynchedAt = dateTimeHelper.convertStringToInstant(account.lastSyncFinishedAt)
            // For example, stored 09:00 against incoming 10:00 clears the shifts, while two equal
            // times keep them.
            if (savedLastSynchedAt == null || savedLastSynchedAt.isBefore(accountLastSynchedAt)) {
                shiftRepository.removeShiftsByDepartment(savedAccount.username)
                shiftRepository.removeFollowedShiftsByDepartment(savedAccount.username)
                // The new time is saved only after both removals succeed, so a thrown removal
                // leaves the old time in place and the next run tries again.
                accountRoom.putAccount(account.username, account.lastSyncFinishedAt)
            }
            Either.success(Unit)
        } catch (e: Exception) {
            logError(e)
            Either.Error(LastSyncParsingError)
        }
    }

    data class Params(val department: AccountDataModel)

    object LastSyncParsingError : Failure.DataFailure("Error parsing last synched field on account")
}
