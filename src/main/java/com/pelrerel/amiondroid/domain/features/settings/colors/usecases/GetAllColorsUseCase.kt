/*
 * Returns every color assignment stored for one account, wrapped as a success.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import org.koin.core.annotation.Factory

@Factory
class GetAllColorsUseCase(
    private val colorsRepository: ColorsRepository
) : ParamsUseCase<List<ColorDataModel>, GetAllColorsUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, List<ColorDataModel>> {
        // A null from the repository becomes an empty list, so this use case never produces a
        // failure of its own.
        return Either.success(
            colorsRepository.getAllColorsByAccount(params.accountUsername) ?: emptyList()
        )
    }

    data class Params(
        val accountUsername:String
    )
}
