/*
 * Streams the colors stored for one account: run takes the username from Params, observes that
 * account's colors through ColorsRepository and wraps each emitted list in Either.success, so this
 * mapping never yields a Failure.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveAllColorsByAccountUseCase(
    private val colorsRepository: ColorsRepository
) :
    FlowParamsUseCase<List<ColorDataModel>, ObserveAllColorsByAccountUseCase.Params> {
    override fun run(params: Params): Flow<Either<Failure, List<ColorDataModel>>> =
        colorsRepository.observeAllColorsByAccount(params.accountUsername).map { Either.success(it) }

    /**
     * The username alone selects which account's colors the repository observes.
     */
    data class Params(val accountUsername: String)
}
