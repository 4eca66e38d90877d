/*
 * Turns on WebView contents debugging through Android's static API and always reports success.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import android.webkit.WebView
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import org.koin.core.annotation.Factory

@Factory
class EnableWebViewDebuggable : SynchronousUseCase<Unit> {
    override fun run(): Either<Failure, Unit> {
        // The setting is static, so it covers every WebView in the app rather than one instance.
        // Nothing here turns it back off.
        WebView.setWebContentsDebuggingEnabled(true)
        return Unit.success()
    }
}
