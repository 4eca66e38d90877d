/*
 * Streams whether messages are locked, but forces unlocked when the debug-drawer bypass or the QA
 * build flag is set. Otherwise it passes through the stored flag.
 */
package com.pelrerel.amiondroid.domain.features.featurelock.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveIsMessagesLockedUseCase(
    private val featureLockPrefs: FeatureLockPrefs,
    private val debugDrawerPrefs: DebugDrawerPrefs,
) : FlowUseCase<Boolean> {
    override fun run(): Flow<Either<Failure, Boolean>> =
        if (debugDrawerPrefs.isFeatureLocksBypassed || BuildConfigWrapper.isQaRepeatoBuild) {
            // A single-value flow that emits success(false) and then completes.
            flowOf(Either.success(false))
        } else {
            // Each stored value is wrapped as success, so this path never emits a Failure.
            featureLockPrefs.observeIsMessagesLocked().map { locked -> Either.success(locked) }
        }
}
