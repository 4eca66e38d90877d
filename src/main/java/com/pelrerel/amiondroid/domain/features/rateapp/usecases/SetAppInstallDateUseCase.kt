/*
 * Saves the install date once: DateTimeHelper turns a non-null time into an instant, and its text
 * form is written to SystemPrefs only while no date is stored yet.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

/**
 * This will save the original app install date if none is stored yet
 * */
class SetAppInstallDateUseCase(
    private val systemPrefs: SystemPrefs,
    private val dateTimeHelper: DateTimeHelper
) :
    ParamsUseCase<Unit, SetAppInstallDateUseCase.Params> {

    data class Params(val time: Long? = null)

    override suspend fun run(params: Params): Either<Failure, Unit> {
        /**
         * A null time, the Params default, skips storage but still reports success.
         */
        params.time ?: return Unit.success()

        /**
         * This guard keeps the first stored date from being overwritten by later calls.
         */
        if (systemPrefs.appInstallDate == null) {
            val installDate = dateTimeHelper.convertLongToInstant(params.time)
            systemPrefs.setAppInstallDate(installDate.toString())
        }

        return Unit.success()
    }
}
