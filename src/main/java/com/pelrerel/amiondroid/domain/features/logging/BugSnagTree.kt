/*
 * Timber tree that reports warnings and errors to Bugsnag and records messages tagged BREADCRUMB
 * as breadcrumbs. Building it launches a coroutine on the app scope. That coroutine reads the
 * remote config and the build flags, starts the Bugsnag client, and then registers one on-error
 * callback per configured filter plus one that attaches the user's profile UUID. Because this
 * start-up runs asynchronously, log calls can arrive before the client is started. For that
 * reason, each Bugsnag call in log is wrapped in runCatching so it cannot throw into the caller.
 */
package com.pelrerel.amiondroid.domain.features.logging

import android.app.Application
import com.bugsnag.android.Configuration
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.logging.entities.BugsnagConfigDataModel
import com.pelrerel.amiondroid.domain.features.logging.filters.ErrorLogFilter
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetBugsnagConfigUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsQaUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import timber.log.Timber
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
class BugSnagTree(
    appScope: AppScope,
    private val app: Application,
    private val getBugsnagConfigUseCase: GetBugsnagConfigUseCase,
    private val isReleaseUseCase: IsReleaseUseCase,
    private val isQaUseCase: IsQaUseCase,
    private val isDevUseCase: IsDevUseCase,
    private val getAuthorizedUserUseCase: GetAuthorizedUserUseCase,
    private val bugsnagOkHttpPlugin: BugsnagOkHttpPlugin,
) : Timber.Tree() {
    companion object {
        private const val RELEASE_STAGE_DEVELOPMENT = "development"
        private const val RELEASE_STAGE_QA = "qa"
        private const val RELEASE_STAGE_PRODUCTION = "production"

        val isStarted: Boolean
            get() {
                return Bugsnag.isStarted()
            }

        /**
         * Returning true from a Bugsnag on-error callback keeps the event, so this only sets the
         * severity and never drops the event.
         */
        private fun applySeverityToEvent(severity: Severity, errorData: Event): Boolean {
            errorData.severity = severity
            return true
        }

        private fun applyUserToEvent(user: AuthorizedUserDataModel?, errorData: Event): Boolean {
            if (user?.profileUuid.isNullOrEmpty()) {
                return true
            }
            errorData.setUser(user?.profileUuid, null, null)
            return true
        }
    }

    init {
        appScope.launch {
            // If any use case here fails, getOrThrow throws inside the coroutine, and the
            // remaining steps, including Bugsnag.start, do not run.
            val config: BugsnagConfigDataModel = getBugsnagConfigUseCase().getOrThrow()
            val bugsnagConfig = Configuration(BuildConfigWrapper.bugSnagApiKey)
            // The flags are checked in order, dev then QA then release. So a build for which both
            // dev and QA report true is labelled development, and a build with none of them set
            // also falls back to development.
            bugsnagConfig.releaseStage = when {
                isDevUseCase().getOrThrow() -> RELEASE_STAGE_DEVELOPMENT
                isQaUseCase().getOrThrow() -> RELEASE_STAGE_QA
                isReleaseUseCase().getOrThrow() -> RELEASE_STAGE_PRODUCTION
                else -> RELEASE_STAGE_DEVELOPMENT
            }
            bugsnagConfig.maxBreadcrumbs = 50
            bugsnagConfig.addPlugin(bugsnagOkHttpPlugin)
            // Starts the client only once; later attempts just log a warning.
            Bugsnag.start(app, bugsnagConfig)

            // Filters and the user hook are added only after the client exists, since
            // Bugsnag.addOnError is used for both.
            applyFiltersToEachError(config.filters)
            appendUserToErrors()
        }
    }

    private fun appendUserToErrors() {
        // The user is read once when the hook is registered, and that same value is applied to
        // every later event.
        val user = getAuthorizedUserUseCase().getOrNull()
        // Errors are still sent without a user while no user with a profile UUID is known.
        Bugsnag.addOnError { errorData ->
            applyUserToEvent(user, errorData)
        }
    }

    private fun applyFiltersToEachError(filterList: List<ErrorLogFilter>) {
        // Each filter becomes its own callback, and Bugsnag drops an event as soon as any callback
        // returns false. A filter that throws is treated as returning true, so the event is still
        // sent.
        filterList.forEach { filterConfig ->
            Bugsnag.addOnError {
                runCatching {
                    filterConfig.shouldLog(it)
                }.getOrDefault(true)
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (tag == "BREADCRUMB") {
            // breadcrumb messages are recorded instead of reported
            runCatching {
                val breadcrumbMessage = message.replace("\u274cIGNORE_FOR_REMOTE", "")
                Bugsnag.leaveBreadcrumb(breadcrumbMessage)
            }
            return
        }

        // The numbers match android.util.Log's WARN, ERROR and ASSERT. VERBOSE, DEBUG and INFO
        // messages map to null and are not reported.
        val severity: Severity? = when (priority) {
            5 -> Severity.WARNING // Warning
            6 -> Severity.ERROR // Error
            7 -> Severity.ERROR // assert, arrived from Log.wtf(...) always is a error report
            else -> null
        }

        if (severity != null) {
            // Use the Throwable from the log call if present. If not create a generic exception
            // out of the message
            runCatching {
                Bugsnag.notify(t ?: Exception(message)) { errorData ->
                    applySeverityToEvent(severity, errorData)
                }
            }
        }
    }
}
