/*
 * Looks up the stored color for one staff member in one account. A missing entry becomes a
 * dedicated failure instead of a null success.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import org.koin.core.annotation.Factory

@Factory
class GetColorForStaffUseCase(
    private val colorsRepository: ColorsRepository
) : ParamsUseCase<ColorDataModel, GetColorForStaffUseCase.Params> {

    /**
     * Declared as a single object, so callers can check for this exact failure to tell "no color
     * yet" apart from other failures.
     */
    object NoColorFoundForStaffIdFailure : Failure.DataFailure("No color found for staff id.")

    override suspend fun run(params: Params): Either<Failure, ColorDataModel> {
        val result = colorsRepository.getColorForStaffAndAccount(params.staffId,params.accountUsername)
        /**
         * Only null maps to the error. Any non-null entry from the repository is returned
         * unchanged.
         */
        return if (result == null) {
            Either.error(NoColorFoundForStaffIdFailure)
        } else {
            Either.Success(result)
        }
    }

    data class Params(
        val staffId: Long,
        val accountUsername: String
    )

}
