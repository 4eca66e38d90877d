/*
 * Attaches the signed-in user's identity fields to every Bugsnag event under an "Auth" metadata
 * section. It returns the same event, so shouldLog is always true for it.
 */
package com.pelrerel.amiondroid.domain.features.logging.filters

import com.bugsnag.android.Event
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel

class MetaDataAppender(
    private val authorizedUserDataModel: AuthorizedUserDataModel?
) : ErrorLogTransformer {

    override fun transform(event: Event): Event {
        // With no user, all seven keys are still added, each with a null value.
        val authInfo = mapOf(
            "id" to authorizedUserDataModel?.userId,
            "uuid" to authorizedUserDataModel?.profileUuid,
            "account_id" to authorizedUserDataModel?.accountId,
            "verified" to authorizedUserDataModel?.verified,
            "roles" to authorizedUserDataModel?.roles,
            "credentials" to authorizedUserDataModel?.credentials,
            "permissions" to authorizedUserDataModel?.permissions
        )
        event.addMetadata("Auth", authInfo)
        return event
    }

}
