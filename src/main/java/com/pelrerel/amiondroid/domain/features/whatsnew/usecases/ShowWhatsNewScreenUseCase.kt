/*
 * Decides whether the what's-new screen should be shown. It is shown only when an app update was
 * detected and the current version is the CompareSchedule kind. Detecting an update also disables
 * all explainer FTUEs before the result is returned.
 */
package com.pelrerel.amiondroid.domain.features.whatsnew.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.HasAppUpdatedUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue.DisableAllExplainerFtuesUseCase
import org.koin.core.annotation.Factory

@Factory
class ShowWhatsNewScreenUseCase(
    private val hasAppUpdatedUseCase: HasAppUpdatedUseCase,
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val disableAllExplainerFtuesUseCase: DisableAllExplainerFtuesUseCase
) : SynchronousUseCase<Boolean> {

    override fun run(): Either<Failure, Boolean> {
        // A failed update check counts as no update, so the screen stays hidden and FTUEs are left
        // alone.
        val hasMarketingAppUpdated: Boolean = hasAppUpdatedUseCase().getOrDefault(false)
        // This lookup runs before the FTUE step and uses getOrThrow instead of a default.
        val currentAppInfo: AppInfoDataModel = getCurrentAppInfoUseCase().getOrThrow()

        if (hasMarketingAppUpdated) {
            // disable all explainer FTUEs whenever an app update is detected
            disableAllExplainerFtuesUseCase()
        }

        // Example: an update with a non-CompareSchedule version returns false, even though FTUEs
        // were already disabled.
        return Either.success(
            hasMarketingAppUpdated && currentAppInfo.version is AppInfoDataModel.Version.CompareSchedule
        )
    }
}
