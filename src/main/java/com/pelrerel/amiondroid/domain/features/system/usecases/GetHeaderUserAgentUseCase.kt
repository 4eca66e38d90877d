/*
 * Returns the User-Agent header string supplied by RestRequestHelper, always as success; any
 * exception thrown by the helper reaches the caller.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.utils.RestRequestHelper
import org.koin.core.annotation.Factory

@Factory
class GetHeaderUserAgentUseCase(private val restRequestHelper: RestRequestHelper) : SynchronousUseCase<String> {
    override fun run(): Either<Failure, String> =
        Either.success(restRequestHelper.getHeaderUserAgentString())
}
