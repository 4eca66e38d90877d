/*
 * Streams all stored colors with no filter by forwarding ColorsRepository.observeAllColors.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveAllColorsUseCase(
    private val colorsRepository: ColorsRepository
) : FlowUseCase<List<ColorDataModel>> {
    /**
     * Takes no parameters; each repository emission, an empty list included, becomes one success
     * value, so the failure side is never produced here.
     */
    override fun run(): Flow<Either<Failure, List<ColorDataModel>>> =
        colorsRepository.observeAllColors().map { Either.success(it) }
}
