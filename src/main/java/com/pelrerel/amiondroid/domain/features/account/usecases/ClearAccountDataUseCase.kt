/*
 * Wipes local account data through the account repository and then runs the shift-data clearing
 * use case. It returns success without looking at what that shift clearing produced.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ClearShiftsDataUseCase

class ClearAccountDataUseCase(
    private val accountRepository: AccountRepository,
    private val clearShiftsDataUseCase: ClearShiftsDataUseCase
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        accountRepository.clearLocalData()
        clearShiftsDataUseCase.invoke()
        return Unit.success()
    }
}
