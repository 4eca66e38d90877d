/*
 * Removes what is stored for one login account: its shifts, all followed shifts, its
 * configurations and then the account itself. The steps run in sequence with no error handling. An
 * exception from any repository call stops the remaining steps and propagates from run. Success is
 * returned only after all four calls finish.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.login

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import org.koin.core.annotation.Factory

@Factory
class DeleteLoginAccountUseCase(
    private val accountRepository: AccountRepository,
    private val shiftRepository: ShiftRepository,
    private val configurationRepository: ConfigurationRepository
) : ParamsUseCase<Unit, DeleteLoginAccountUseCase.Params> {

    data class Params(
        val accountUsername: String
    )

    override suspend fun run(params: Params): Either<Failure, Unit> {
        shiftRepository.removeShiftsByLogin(params.accountUsername)
        /**
         * This clears followed shifts for every account, not only the one named in params.
         */
        shiftRepository.clearAllFollowedShifts()
        configurationRepository.deleteConfigurations(params.accountUsername)
        /**
         * The account record is deleted last, after the data keyed by its username. Unlike the add
         * use case, there is no empty-username check.
         */
        accountRepository.deleteLoginAccount(params.accountUsername)
        return Unit.success()
    }
}
