/*
 * Takes an endpoint, a display name and a URL and stores them as the current host through
 * CurrentEnvironmentRepository, then reports success. run repacks Params into a HostWrapper and
 * makes no check on the name or URL.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.HostWrapper
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import org.koin.core.annotation.Factory

@Factory
class SetCurrentHostUseCase(
    private val currentEnvironmentRepository: CurrentEnvironmentRepository,
) : SynchronousParamsUseCase<Unit, SetCurrentHostUseCase.Params> {

    override fun run(params: Params): Either<Failure, Unit> {
        with(params) {
            // HostWrapper takes name, url and endpoint in that order, while Params lists endpoint
            // first. The arguments are positional, so keep this order when editing.
            val host = HostWrapper(name, url, endpoint)
            currentEnvironmentRepository.setCurrentHost(host)
            return Unit.success()
        }
    }

    data class Params(
        val endpoint: DoxEndpoint,
        val name: String,
        val url: String,
    )
}
