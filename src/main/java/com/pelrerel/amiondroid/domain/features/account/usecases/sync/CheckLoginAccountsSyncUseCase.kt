/*
 * Keeps a local per-login sync record in step with the login accounts fetched from the repository,
 * and drops cached shifts for logins whose account has finished a newer sync. run checks
 * authentication, reads the stored records and the fetched logins, and fills an empty store in one
 * batch. Otherwise it walks each login: an unknown login is inserted, and a known one with both
 * times set is compared as instants.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.sync

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountSyncDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSyncRoom
import com.pelrerel.amiondroid.domain.features.logging.logError
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.annotation.Factory

/**
 * Compares the stored account sync info with the login accounts and clears a login's shifts
 * when its stored last sync time is older than the account's last finished sync.
 */
@Factory
class CheckLoginAccountsSyncUseCase(
    private val accountSyncRoom: AccountSyncRoom,
    private val accountRepository: AccountRepository,
    private val shiftRepository: ShiftRepository,
    private val dateTimeHelper: DateTimeHelper,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase
) : BaseUseCase<Unit> {

    override suspend fun run(): Either<Failure, Unit> {
        // Only a successful false result stops here. A failed check, which gives null from
        // getOrNull, lets the sync go on.
        if (isAuthenticatedUseCase().getOrNull() == false) {
            return Either.error(LastSyncParsingError)
        }

        val dbAccountSync = accountSyncRoom.getAllAccountsSyncs()
        val accountsSyncInfo =
            accountRepository.fetchLoginAccounts().map {
                AccountSyncDataModel(it.username, it.lastSyncFinishedAt)
            }

        // The batch insert needs a non-null, empty stored list. If the stored list is null, the
        // loop below inserts every login one at a time instead.
        if (accountsSyncInfo.isNotEmpty() && dbAccountSync?.isEmpty() == true) {
            accountSyncRoom.putAccountSyncs(accountsSyncInfo)
            return Unit.success()
        }

        for (account in accountsSyncInfo) {
            // Records are matched by username, and the first match wins if there are duplicates.
            val syncInfo = dbAccountSync?.firstOrNull { it.username == account.username }
            if (syncInfo == null) {
                // A login with no sync time is stored as an empty string, so the next run treats
                // it as stale.
                accountSyncRoom.putAccountSync(account.username, account.lastSynchedAt ?: "")
            } else if (syncInfo.lastSynchedAt != null && account.lastSynchedAt != null) {
                try {
                    val parsedSyncDate by lazy { dateTimeHelper.convertStringToInstant(syncInfo.lastSynchedAt) }
                    // If either time fails to parse, the catch below handles it.
                    val parsedAccountSyncDate = dateTimeHelper.convertStringToInstant(account.lastSynchedAt)

                    // A stored empty string is also treated as stale, and it is not parsed.
                    if (syncInfo.lastSynchedAt == "" || parsedSyncDate.isBefore(parsedAccountSyncDate)) {
                        // stale stored sync: drop this login's shifts and all followed shifts,
                        // then store the newer sync time
                        shiftRepository.removeShiftsByLogin(syncInfo.username)
                        // This runs once per stale login, so two stale logins clear all followed
                        // shifts twice.
                        shiftRepository.clearAllFollowedShifts()
                        accountSyncRoom.putAccountSync(account.username, account.lastSynchedAt)
                    }
                } catch (e: Exception) {
                    logError(e)
                    // The run stops at the first unparsable time. Logins already handled in this
                    // loop keep their updated records and removed shifts.
                    return Either.Error(LastSyncParsingError)
                }
            }
        }

        return Unit.success()
    }

    /**
     * The same failure is returned when authentication reports false.
     */
    object LastSyncParsingError : Failure.DataFailure("Error parsing last synched field on account")
}
