/*
 * Decides whether the QA environment indicator shows. Release builds always get false, and other
 * builds get the flag stored in QAIndicatorRepository.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.QAIndicatorRepository
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import org.koin.core.annotation.Factory

@Factory
class ShowQAEnvironmentIndicatorUseCase(
    private val qaIndicatorRepository: QAIndicatorRepository,
    private val isReleaseUseCase: IsReleaseUseCase
) : SynchronousUseCase<Boolean> {
    override fun run(): Either<Failure, Boolean> {
        // If IsReleaseUseCase fails, getOrDefault(true) treats the build as a release, so the
        // indicator stays hidden.
        return if(isReleaseUseCase().getOrDefault(true)) {
            return Either.success(false)
        } else {
            Either.success(qaIndicatorRepository.showQAIndicator)
        }
    }
}
