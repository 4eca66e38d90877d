package com.pelrerel.amiondroid.domain.features.forceupdate.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.forceupdate.repositories.ForceUpdateRepository
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

/**
 * Applies 3 logic rules to determine which type of update needs to be displayed to the user:
 * 1) App version < minRequiredVersion? -> Yes: Mandatory Update
 * 2) App version < minOptionalVersion? -> Yes: 2.1) Optional update timeout entry exists? -> No: Optional Update
 * -> Yes: 2.2) Is expired? -> No: No update
 * -> Yes: Optional Update
 * 3) No update
 */
@Factory
class ObserveAvailableUpdateTypeUseCase(
    private val forceUpdateRepository: ForceUpdateRepository,
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val getIsWithinUpdateNoticeTimeoutUseCase: GetIsWithinUpdateNoticeTimeoutUseCase,
    private val debugDrawerPrefs: DebugDrawerPrefs
) : FlowUseCase<ObserveAvailableUpdateTypeUseCase.UpdateType> {

    enum class UpdateType {
        ForceUpdate,
        OptionalUpdate,
        NoUpdate
    }

    /**
     * Debug drawer overrides win over remote versions, and the forced one is checked first.
     */
    override fun run(): Flow<Either<Failure, UpdateType>> = when {
        debugDrawerPrefs.isForceUpdateEnabled -> flowOf(Either.Success(UpdateType.ForceUpdate))
        debugDrawerPrefs.isOptionalUpdateEnabled -> flowOf(Either.Success(UpdateType.OptionalUpdate))
        else -> {
            // Read once when run is called, not per emission; a failed lookup throws here instead
            // of giving a Failure.
            val currentVersionCode = getCurrentAppInfoUseCase().getOrThrow().versionCode

            // Each new remote versions value is mapped again, so thresholds changed at runtime
            // take effect.
            forceUpdateRepository.versionsDetails.map {
                when {
                    // 1) Mandatory version check
                    it.minRequiredVersion > currentVersionCode -> Either.Success(UpdateType.ForceUpdate)

                    // 2) Optional version check
                    it.minOptionalVersion > currentVersionCode -> {
                        // Checking the timeout here can write a new timeout date as a side effect;
                        // a failure counts as outside the window and shows the optional update.
                        Either.success(
                            if (getIsWithinUpdateNoticeTimeoutUseCase().getOrDefault(false)) {
                                // Display optional update only after timeout expires
                                UpdateType.NoUpdate
                            } else {
                                // Display optional update immediately
                                UpdateType.OptionalUpdate
                            }
                        )
                    }

                    // 3) Nothing else to do
                    else -> Either.success(UpdateType.NoUpdate)
                }
            }
        }
    }
}
