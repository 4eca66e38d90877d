/*
 * Validates a trackable's payload, built with the client's user and anonymous IDs, and logs pass
 * or fail under the shared tag. Screen trackables pass without checking. Any exception is logged
 * and reported as false, so this implementation never returns null.
 */
package com.pelrerel.amiondroid.tracker.analytics

import android.app.Application
import com.pelrerel.amiondroid.tracker.analytics.SchemaValidator.Companion.TAG
import com.pelrerel.amiondroid.domain.features.logging.logError
import org.koin.core.annotation.Single
import timber.log.Timber

@Single
class SchemaValidatorImpl(
    private val analyticsClient: AnalyticsClient,
    private val application: Application,
    ) : SchemaValidator {

    private suspend fun validateString(trackable: Trackable): Boolean {
        val jsonToValidate = trackable.validationString(analyticsClient.userId(), analyticsClient.anonymousId())
        // The || stops early, so verify is only called for trackables that are not a Screen.
        val isValid = (trackable is Screen) || AnalyticsValidator.verify(jsonToValidate, application)
        return if (isValid) {
            Timber.tag(TAG).v("✅ - PASS - ${trackable.trackingName}:\n$jsonToValidate")
            true
        } else {
            Timber.tag(TAG).v("❌ - FAIL -${trackable.trackingName} does not validate against the schema:\n$jsonToValidate")
            false
        }
    }

    override suspend fun validate(trackable: Trackable): Boolean? =
        try {
            validateString(trackable)
        } catch (error: Exception) {
            logError(error)
            false
        }
}
