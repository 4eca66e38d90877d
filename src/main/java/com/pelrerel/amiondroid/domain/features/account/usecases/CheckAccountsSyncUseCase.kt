/*
 * Reconciles locally stored account sync timestamps with the account subscriptions fetched from
 * the repository, matching them by username. An account that is missing locally is saved with its
 * fetched time. When a stored time is empty or older than the fetched one, that login's shifts and
 * followed shifts are deleted before the newer time is saved.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountSyncDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.sources.AccountRoom
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

class CheckAccountsSyncUseCase(
    private val accountRoom: AccountRoom,
    private val accountRepository: AccountRepository,
    private val shiftRepository: ShiftRepository,
    private val dateTimeHelper: DateTimeHelper
) : BaseUseCase<Unit> {
    /**
     * Returned when either timestamp fails to parse; writes already made for earlier accounts stay
     * in place.
     */
    object LastSyncParsingError: Failure.DataFailure("Error parsing last synched field on account")

    override suspend fun run(): Either<Failure, Unit> {
        val localAccounts = accountRoom.getAllAccounts()
        val fetchedAccounts = accountRepository.fetchAccountSubscriptions().map {
            AccountSyncDataModel(it.username, it.lastSyncFinishedAt)
        }

        // No local accounts stored yet: take all fetched accounts as they are
        if (fetchedAccounts.isNotEmpty() && localAccounts?.isEmpty() == true) {
            // Only an empty, non-null local list takes this bulk path; a null list falls through,
            // and the loop stores each fetched account one at a time.
            accountRoom.putAccounts(fetchedAccounts)
            return Unit.success()
        }

        fetchedAccounts.forEach { fetchedAccount ->
            val localAccount = localAccounts?.firstOrNull { it.username == fetchedAccount.username }
            // A missing fetched time is stored as an empty string, which a later run treats as
            // older than any fetched time.
            if (localAccount == null) {
                accountRoom.putAccount(fetchedAccount.username, fetchedAccount.lastSynchedAt ?: "")
                return@forEach
            }

            // Nothing changes when either side's time is null.
            localAccount.lastSynchedAt?.let { localLastSync ->
                fetchedAccount.lastSynchedAt?.let {fetchedLastSync ->
                    try {
                        val localParsedLastSync = if (localLastSync.isEmpty()) null else dateTimeHelper.convertStringToInstant(localLastSync)
                        val fetchedParsedLastSync = dateTimeHelper.convertStringToInstant(fetchedLastSync)
                        // Example: stored T1, fetched T2, and T1 is before T2, so the cache is
                        // cleared and T2 is saved. Equal or newer stored times are kept.
                        if (localLastSync.isEmpty() || localParsedLastSync?.isBefore(fetchedParsedLastSync) == true) {
                            shiftRepository.removeShiftsByLogin(localAccount.username)
                            shiftRepository.removeFollowedShiftsByLogin(localAccount.username)
                            accountRoom.putAccount(fetchedAccount.username, fetchedLastSync)
                        }
                    }catch (exception: Exception) {
                        // Any exception in the block ends up here, including one from the shift
                        // removal, and it stops the loop for the remaining accounts.
                        logError(exception)
                        return Either.Error(LastSyncParsingError)
                    }
                }
            }
        }

        /**
         * Local accounts that are absent from the fetched list are left untouched.
         */
        return Unit.success()
    }
}
