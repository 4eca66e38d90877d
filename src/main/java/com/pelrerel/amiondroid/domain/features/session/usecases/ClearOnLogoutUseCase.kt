/*
 * Wipes the stored account, configuration, message, session and shift data on logout, then reports
 * success.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import com.pelrerel.amiondroid.domain.features.session.sources.SessionDataStore
import com.pelrerel.amiondroid.domain.features.session.sources.SessionSharedPrefs
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import org.koin.core.annotation.Factory

@Factory
class ClearOnLogoutUseCase(
    private val accountRepository: AccountRepository,
    private val configurationRepository: ConfigurationRepository,
    private val messageRepository: MessageRepository,
    private val sessionDataStore: SessionDataStore,
    private val sessionSharedPrefs: SessionSharedPrefs,
    private val shiftRepository: ShiftRepository
) : BaseUseCase<Unit> {

    /**
     * The six clears run one after another in this order, and none of their results is checked. If
     * one of them throws, the clears after it never run and no success is returned.
     */
    override suspend fun run(): Either<Failure, Unit> {
        accountRepository.clear()
        configurationRepository.clear()
        messageRepository.clear()
        sessionDataStore.clear()
        sessionSharedPrefs.clear()
        shiftRepository.clear()
        // Success is returned whatever each clear did, as long as none of them threw.
        return Either.success(Unit)
    }
}
