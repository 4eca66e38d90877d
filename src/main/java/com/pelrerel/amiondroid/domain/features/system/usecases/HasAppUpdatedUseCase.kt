/*
 * Reports whether the app version differs, as judged by matches, from the version stored on an
 * earlier run. It also stores the current app info so that later calls compare against it.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.entities.matches
import org.koin.core.annotation.Factory

@Factory
class HasAppUpdatedUseCase(
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val getPreviousAppInfoUseCase: GetPreviousAppInfoUseCase,
    private val setPreviousAppInfoUseCase: SetPreviousAppInfoUseCase,
) : SynchronousUseCase<Boolean> {

    override fun run(): Either<Failure, Boolean> {
        // Current info is required, and getOrThrow throws if it can't be read, while a missing
        // previous record is allowed as null.
        val currentInfo = getCurrentAppInfoUseCase().getOrThrow()
        // The previous info is read before any write below, otherwise the comparison would be
        // against the value just stored.
        val previousInfo = getPreviousAppInfoUseCase().getOrNull()
        val hasUpdated = !currentInfo.version.matches(previousInfo?.version)
        // The record is saved when the version changed or when none was stored yet.
        if (hasUpdated) {
            setPreviousAppInfoUseCase(SetPreviousAppInfoUseCase.Params(currentInfo))
        } else if (previousInfo == null) {
            setPreviousAppInfoUseCase(SetPreviousAppInfoUseCase.Params(currentInfo))
        }
        return Either.success(hasUpdated)
    }
}
