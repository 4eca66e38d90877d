/*
 * Parameterless counterpart of the params use case: implementers write run, and callers use invoke
 * to get an Either.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import android.content.pm.PackageManager
import app.core.AuthException
import app.core.SessionException
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.errors.Failure

interface SynchronousUseCase<out Type> {

    @Throws(
        PackageManager.NameNotFoundException::class,
        SessionException::class,
        AuthException::class,
    )
    fun run(): Either<Failure, Type>

    operator fun invoke(): Either<Failure, Type> =
        try {
            run()
        } catch (t: Throwable) {
            Either.Error(UncaughtErrorHandler.parseError(t))
        }
}
