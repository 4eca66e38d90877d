/*
 * Picks the analytics write token and endpoint for the current environment and returns them
 * together as a SegmentAnalyticsClientBucket. The token depends on the debug flag and the
 * environment type; the endpoint depends only on the debug flag.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.PreProduction
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Production
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.QaRepeato
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.SegmentAnalyticsClientBucket
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.StaticQAEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.utils.SegmentConfig
import org.koin.core.annotation.Factory

private const val ANALYTICS_DEBUG = "https://analytics-debug.example"
private const val ANALYTICS_PROD = "https://analytics.example"

@Factory
class GetCurrentEnvironmentSegmentKeysUseCase(
    private val environmentsRepository: CurrentEnvironmentRepository,
    private val segmentConfig: SegmentConfig
): SynchronousUseCase<SegmentAnalyticsClientBucket> {
    override fun run(): Either<Failure, SegmentAnalyticsClientBucket> {
        val env = environmentsRepository.getCurrentEnvironment()
        // Branches are tried in order and the first match wins. In debug builds every non-dynamic
        // environment gets the dev token, so Production with debug on yields devSegmentToken. A
        // dynamic environment that is not QaRepeato uses keys from the repository. An environment
        // of any other type throws NoWhenBranchMatchedException out of run rather than returning a
        // Failure.
        val token: String = when {
            segmentConfig.debug && env !is DynamicEnvironment -> segmentConfig.devSegmentToken
            env is QaRepeato -> segmentConfig.stagingSegmentToken
            env is DynamicEnvironment -> environmentsRepository.getCurrentDynamicEnvironmentSegmentKeys()
            env is StaticQAEnvironment -> segmentConfig.devSegmentToken
            env is Production -> segmentConfig.segmentToken
            env is PreProduction -> segmentConfig.stagingSegmentToken
            else -> throw NoWhenBranchMatchedException()
        }

        // Debug builds use the debug endpoint even for a dynamic environment whose token came from
        // the repository.
        val url = if (segmentConfig.debug) ANALYTICS_DEBUG else ANALYTICS_PROD
        val bucket = SegmentAnalyticsClientBucket(token, url)
        return Either.Success(bucket)
    }
}
