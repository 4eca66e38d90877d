/*
 * Reports whether the optional-update notice is still suppressed. A stored timeout in the future
 * yields true. A missing or passed timeout is replaced with a new one a day out and yields false,
 * so the caller shows the notice now and hides it until then.
 */
package com.pelrerel.amiondroid.domain.features.forceupdate.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.forceupdate.repositories.ForceUpdateRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.koin.core.annotation.Factory

@Factory
class GetIsWithinUpdateNoticeTimeoutUseCase(
    private val forceUpdateRepository: ForceUpdateRepository,
    private val dateTimeHelper: DateTimeHelper
) : SynchronousUseCase<Boolean> {

    override fun run(): Either<Failure, Boolean> {
        val noticeTimeoutDateStr = forceUpdateRepository.getUpdateNoticeTimeoutDate()

        // Timeout dates that don't exist are assigned 1 full day from now
        if(noticeTimeoutDateStr.isEmpty()) {
            forceUpdateRepository.setUpdateNoticeTimeoutDate(dateTimeHelper.plusMillis(Instant.now(), TimeUnit.HOURS, 24))
            return Either.success(false)
        }

        // A non-empty malformed string makes Instant.parse throw DateTimeParseException, and
        // nothing in run catches it.
        val noticeTimeoutDate = Instant.parse(noticeTimeoutDateStr)

        // Notice timeout date is in the future and we don't need to remove this entry
        if(noticeTimeoutDate.isAfter(Instant.now())) {
            return Either.success(true)
        }

        forceUpdateRepository.setUpdateNoticeTimeoutDate(dateTimeHelper.plusMillis(Instant.now(), TimeUnit.HOURS, 24))
        return Either.success(false)
    }
}
