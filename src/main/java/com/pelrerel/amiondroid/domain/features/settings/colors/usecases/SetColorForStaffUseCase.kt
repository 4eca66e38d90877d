/*
 * Assigns a color to a staff member within one account by passing the Params fields straight to
 * ColorsRepository, then reporting success.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import org.koin.core.annotation.Factory

@Factory
class SetColorForStaffUseCase(
    private val colorsRepository: ColorsRepository
) : ParamsUseCase<Unit, SetColorForStaffUseCase.Params> {

    /**
     * Success is returned only after the repository call returns; nothing here catches an
     * exception from it, so an error propagates instead of becoming a Failure.
     */
    override suspend fun run(params: Params): Either<Failure, Unit> {
        colorsRepository.setColorForStaffAndAccount(
            params.staffId,
            params.color,
            params.accountUsername
        )
        return Unit.success()
    }

    /**
     * Fields are passed to the repository in the order staffId, color, accountUsername.
     */
    data class Params(val staffId: Long, val color: Int, val accountUsername: String)
}
