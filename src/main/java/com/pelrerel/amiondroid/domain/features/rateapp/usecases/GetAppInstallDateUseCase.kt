/*
 * Reads the stored install date, places it in the device's default time zone and formats it as
 * month/day/year with 12-hour time, returning it as a success.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * This will get the original app install date, formatted in the system time zone
 * */
class GetAppInstallDateUseCase(private val systemRepository: SystemRepository) :
    BaseUseCase<String> {
    override suspend fun run(): Either<Failure, String> {
        // Minutes and seconds are not zero-padded, so 3:05:09 PM prints as 3:5:9 PM; with no
        // stored date the chain gives null, which toString turns into the text "null".
        val appInstallDate =
            systemRepository.appInstallDate?.atZone(ZoneId.systemDefault())?.format(
                DateTimeFormatter.ofPattern(
                    "MM/dd/yyyy h:m:s a"
                )
            ).toString()

        return Either.success(appInstallDate)
    }

    /**
     * Gives the ID of the same default zone that run formats in.
     */
    fun systemZoneOffset(): String {
        return ZoneId.systemDefault().toString()
    }
}
