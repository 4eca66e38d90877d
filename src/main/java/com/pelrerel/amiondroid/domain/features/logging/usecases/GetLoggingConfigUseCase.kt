/*
 * Assembles the error-logging configuration. run reads the profile uuid only for an authenticated
 * user, and also the session id, leaving either one empty when it is unavailable. It then fetches
 * the remote logging config and adds filters: on success a ThrottleFilter with the server's
 * throttle interval and an IgnoreListFilter with its ignore list, and on error both with defaults.
 * A MetaDataAppender with the two ids is added after them, and the model is returned as a success.
 */
package com.pelrerel.amiondroid.domain.features.logging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.logging.IgnoreListFilter
import com.pelrerel.amiondroid.domain.features.logging.ThrottleFilter
import com.pelrerel.amiondroid.domain.features.logging.entities.LoggingConfigDataModel
import com.pelrerel.amiondroid.domain.features.logging.filters.ErrorLogFilter
import com.pelrerel.amiondroid.domain.features.logging.filters.MetaDataAppender
import com.pelrerel.amiondroid.domain.features.session.usecases.GetSessionIdUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

class GetLoggingConfigUseCase(
    private val dateTimeHelper: DateTimeHelper,
    private val getLoggingConfigUseCase: GetRemoteLoggingConfigUseCase,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val getSessionIdUseCase: GetSessionIdUseCase,
    private val isUserAuthenticated: IsUserAuthenticatedUseCase
) : BaseUseCase<LoggingConfigDataModel> {

    /**
     * Lives on the instance and is never cleared, so a second run appends a further set after the
     * first, and the returned model shares this same list.
     */
    private val filters: MutableList<ErrorLogFilter> = mutableListOf()

    override suspend fun run(): Either<Failure, LoggingConfigDataModel> {
        var sessionId = ""
        var userId = ""

        if (isUserAuthenticated.invoke().getOrDefault(false)) {
            // A missing profile or uuid leaves userId empty.
            getDoxProfileUseCase.invoke().getOrNull()?.uuid?.let { userId = it }
        }

        getSessionIdUseCase.invoke().getOrNull()?.let { sessionId = it }

        val serverConfig = getLoggingConfigUseCase.run()

        if (serverConfig.isSuccess()) {
            serverConfig.getOrThrow().let { logConfig ->
                filters.add(
                    ThrottleFilter(
                        throttleInterval = logConfig.throttleMillis,
                        clock = dateTimeHelper
                    )
                )

                filters.add(
                    IgnoreListFilter(
                        logConfig.eventsToIgnore
                    )
                )
            }
        }

        // On a failed fetch the throttle falls back to ThrottleFilter's 10000 ms default interval,
        // and the ignore filter is built with no list.
        if (serverConfig.errorOrNull() != null) {
            filters.add(
                ThrottleFilter(
                    clock = dateTimeHelper
                )
            )

            filters.add(
                IgnoreListFilter()
            )
        }

        filters.add(MetaDataAppender(userId, sessionId))

        return Either.success(
            LoggingConfigDataModel(
                userIdentifier = userId,
                sessionId = sessionId,
                filters = filters
            )
        )
    }
}
