/*
 * Exposes the stored start-of-week setting as a stream of DayOfWeek results, each wrapped as a
 * success so callers get the FlowUseCase contract.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.sources.SettingsPrefs
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveCurrentStartOfWeekUseCase(
    private val settingsPrefs: SettingsPrefs
) : FlowUseCase<DayOfWeek> {
    /**
     * When the preference emits null, SUNDAY is emitted in its place; each value, stored or
     * default, is then wrapped with Either.success.
     */
    override fun run(): Flow<Either<Failure, DayOfWeek>> =
        settingsPrefs.observeCurrentStartOfWeek()
            .map { it ?: DayOfWeek.SUNDAY }
            .map { Either.success(it) }
}
