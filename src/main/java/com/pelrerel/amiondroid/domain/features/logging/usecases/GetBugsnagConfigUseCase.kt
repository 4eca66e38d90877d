/*
 * Assembles the Bugsnag config by gathering session data, fetching the remote logging config and
 * appending error-log filters to a shared list. The filters depend on whether the fetch succeeded.
 * The list is handed to BugsnagConfigDataModel in the order the filters were added.
 */
package com.pelrerel.amiondroid.domain.features.logging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.logging.entities.BugsnagConfigDataModel
import com.pelrerel.amiondroid.domain.features.logging.filters.ErrorLogFilter
import com.pelrerel.amiondroid.domain.features.logging.filters.MetaDataAppender
import com.pelrerel.amiondroid.domain.features.logging.filters.PrivacyRedactor
import com.pelrerel.amiondroid.domain.features.logging.filters.ThrottleFilter
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetSessionIdUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import org.koin.core.annotation.Factory

/**
 * Builds the Bugsnag config from the session id and a list of error-log filters chosen by the
 * remote config, whether or not a user is signed in.
 */
@Factory
class GetBugsnagConfigUseCase(
    private val dateTimeHelper: DateTimeHelper,
    private val getRemoteLoggingConfigUseCase: GetRemoteLoggingConfigUseCase,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val getSessionIdUseCase: GetSessionIdUseCase,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase,
    private val getAuthorizedUserUseCase: GetAuthorizedUserUseCase
) : BaseUseCase<BugsnagConfigDataModel> {

    /**
     * Filters are appended by the helpers below and passed as-is into the returned config.
     */
    private val filters = mutableListOf<ErrorLogFilter>()

    /**
     * If session-id lookup fails, the id is an empty string. A missing profile or user stays null
     * and goes to the filters. Example: a successful fetch with throttleMillis 5000 yields
     * [ThrottleFilter(5000), MetaDataAppender, PrivacyRedactor]. A failed fetch yields only a
     * default ThrottleFilter.
     */
    suspend override fun run(): Either<Failure, BugsnagConfigDataModel> {
        val sessionId = getSessionIdUseCase().getOrNull() ?: ""
        val dox = getDoxProfileUseCase().getOrNull()
        val authUser = getAuthorizedUserUseCase().getOrNull()
        // Inside apply, isSuccess, getOrThrow and errorOrNull act on the remote config result.
        // getOrThrow is reached only inside the isSuccess branch.
        getRemoteLoggingConfigUseCase().apply {
            if (isSuccess()) {
                // The throttle is added first, before metadata and redaction, which fixes its
                // position at the head of the list.
                throttleFilter(getOrThrow().throttleMillis)
                addMetaDataAppender(authUser)
                privacyRedactor(authUser, dox)
            }
            if (errorOrNull() != null) {
                // Fall back to the filter's default throttle when the remote config is unavailable
                ThrottleFilter(clock = dateTimeHelper).apply(filters::add)
            }
        }
        // Always succeeds: a failed remote fetch changes which filters are included, not the
        // outcome.
        return Either.success(BugsnagConfigDataModel(sessionId, filters))
    }

    /**
     * Each helper builds one filter and appends it to filters, so call order decides list order.
     */
    private fun throttleFilter(timeLimit: Long) {
        ThrottleFilter(timeLimit, dateTimeHelper).apply(filters::add)
    }

    private fun addMetaDataAppender(user: AuthorizedUserDataModel?) {
        MetaDataAppender(user).apply(filters::add)
    }

    private fun privacyRedactor(
        user: AuthorizedUserDataModel?,
        dox: DoxProfileDataModel?
    ) {
        PrivacyRedactor(user, dox).apply(filters::add)
    }
}
