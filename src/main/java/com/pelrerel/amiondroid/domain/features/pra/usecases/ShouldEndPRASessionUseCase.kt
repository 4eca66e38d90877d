/*
 * Reports whether to end the PRA session from the flag in PRAPrefs, and flips that flag on every
 * run.
 */
package com.pelrerel.amiondroid.domain.features.pra.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pra.sources.PRAPrefs
import org.koin.core.annotation.Factory

@Factory
class ShouldEndPRASessionUseCase(private val praPrefs: PRAPrefs) : BaseUseCase<Boolean> {
    override suspend fun run(): Either<Failure, Boolean> {
        // Starting from false, successive runs return false, true, false, true, because each
        // branch stores the opposite value.
        return if(praPrefs.shouldTerminatePRASession()) {
            praPrefs.setTerminatePRASession(false)
            Either.success(true)
        } else {
            praPrefs.setTerminatePRASession(true)
            Either.success(false)
        }
    }
}
