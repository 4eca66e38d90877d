/*
 * Configures and starts Bugsnag as a synchronous use case. run builds a Configuration from the
 * build's API key, picks a release stage from the environment use cases, keeps at most 40
 * breadcrumbs and returns the started Client as a success. Any Exception thrown during setup or
 * start is returned as a DefaultFailure instead of propagating.
 */
package com.pelrerel.amiondroid.domain.features.logging.usecases

import android.app.Application
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Client
import com.bugsnag.android.Configuration
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsQaUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper

class BugSnagClient(
    val app: Application,
    val isReleaseUseCase: IsReleaseUseCase,
    val isQaUseCase: IsQaUseCase,
    val isDevUseCase: IsDevUseCase
) : SynchronousUseCase<Client> {
    companion object {
        private const val RELEASE_STAGE_PRODUCTION = "production"
        private const val RELEASE_STAGE_QA = "qa"
        private const val RELEASE_STAGE_DEVELOPMENT = "development"
    }

    override fun run(): Either<Failure, Client> {
        return try {
            val conf = Configuration(BuildConfigWrapper.bugSnagApiKey)
            // release stage
            conf.releaseStage = when {
                // Checked in the order dev, qa, release, so the first true result wins; a failed
                // check counts as false, and if none is true the stage falls back to development.
                isDevUseCase().getOrDefault(false) -> RELEASE_STAGE_DEVELOPMENT
                isQaUseCase.invoke().getOrDefault(false) -> RELEASE_STAGE_QA
                isReleaseUseCase.invoke().getOrDefault(false) -> RELEASE_STAGE_PRODUCTION
                else -> RELEASE_STAGE_DEVELOPMENT
            }

            conf.maxBreadcrumbs = 40

            Either.Success(Bugsnag.start(app, conf))
        } catch (e: Exception) {
            Either.error(Failure.DefaultFailure(e))
        }
    }
}
