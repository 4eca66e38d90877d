/*
 * Provides Koin singletons for analytics: an AnalyticsClient built from the current environment's
 * Segment key bucket, and the SegmentConfig taken from BuildConfigWrapper.
 */
package com.pelrerel.amiondroid.tracker.analytics

import android.app.Application
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.SegmentAnalyticsClientBucket
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentEnvironmentSegmentKeysUseCase
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper
import com.pelrerel.amiondroid.domain.utils.SegmentConfig
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@ComponentScan
@Module
class TrackerModule {
    @Single
    fun analyticsClient(
        application: Application,
        getCurrentEnvironmentSegmentKeysUseCase: GetCurrentEnvironmentSegmentKeysUseCase,
    ): AnalyticsClient {
        // Nothing here catches a failure from the lookup, so an error from getOrThrow surfaces
        // whenever Koin first builds this client.
        val segmentBucket: SegmentAnalyticsClientBucket = getCurrentEnvironmentSegmentKeysUseCase().getOrThrow()
        return SegmentAnalyticsClient(SegmentAnalyticsClient.AnalyticsBuilder(application, segmentBucket))
    }

    /**
     * The same BuildConfigWrapper object is returned each time it is resolved.
     */
    @Single
    fun segmentConfig(): SegmentConfig = BuildConfigWrapper
}
