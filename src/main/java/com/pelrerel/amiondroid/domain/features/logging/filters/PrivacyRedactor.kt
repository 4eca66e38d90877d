/*
 * Masks personal text in a Bugsnag event: in error messages, breadcrumb messages and breadcrumb
 * metadata values, every occurrence of the profile name is replaced with a fixed block string. The
 * event is edited in place and returned, so as an ErrorLogTransformer it always passes shouldLog.
 * When no authorized user is set, nothing is changed.
 */
package com.pelrerel.amiondroid.domain.features.logging.filters

import com.bugsnag.android.Breadcrumb
import com.bugsnag.android.Event
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel

class PrivacyRedactor(
    private val authorizedUserDataModel: AuthorizedUserDataModel?,
    private val doxProfileDataModel: DoxProfileDataModel?,
) : ErrorLogTransformer {

    /**
     * Applies each term from getPropertiesToRedact in turn; for example, "call Ann" with the name
     * "Ann" becomes "call ██".
     */
    private fun redact(
        text: String,
        authorizedUserDataModel: AuthorizedUserDataModel,
        doxProfileDataModel: DoxProfileDataModel?,
    ): String {
        var newString = text

        getPropertiesToRedact(authorizedUserDataModel, doxProfileDataModel).forEach {
            newString = newString.replace(it, REDACTED_STRING)
        }

        return newString
    }

    /**
     * Builds a new map with the same keys, where non-null values are turned into strings and
     * redacted and nulls stay null, so the metadata loses its original value types.
     */
    private fun redact(
        map: Map<String, Any?>,
        authorizedUserDataModel: AuthorizedUserDataModel,
        doxProfileDataModel: DoxProfileDataModel?,
    ): MutableMap<String, Any?> {
        val mutableMap = mutableMapOf<String, Any?>()

        map.forEach {
            mutableMap[it.key] = it.value?.toString()
                ?.let { valueToRedact ->
                    redact(
                        text = valueToRedact,
                        authorizedUserDataModel = authorizedUserDataModel,
                        doxProfileDataModel = doxProfileDataModel
                    )
                }
        }

        return mutableMap
    }

    /**
     * The profile name is the only redaction term, and a null profile or name gives an empty list,
     * which leaves the text unchanged.
     */
    private fun getPropertiesToRedact(
        authorizedUserDataModel: AuthorizedUserDataModel,
        doxProfileDataModel: DoxProfileDataModel?,
    ) = listOf(doxProfileDataModel?.name).filterNotNull()

    override fun transform(event: Event): Event {
        val exceptions = event.errors
        val breadcrumbs: List<Breadcrumb> = event.breadcrumbs

        // An error whose message is null keeps it null.
        exceptions.forEach {
            authorizedUserDataModel?.let { user ->
                it.errorMessage = it.errorMessage?.let { message ->
                    redact(
                        text = message,
                        authorizedUserDataModel = user,
                        doxProfileDataModel = doxProfileDataModel
                    )
                }
            }
        }

        breadcrumbs.forEach {
            authorizedUserDataModel?.let { user ->
                it.message = redact(
                    text = it.message,
                    authorizedUserDataModel = user,
                    doxProfileDataModel = doxProfileDataModel
                )

                it.metadata = it.metadata?.let { metadata ->
                    redact(
                        map = metadata,
                        authorizedUserDataModel = user,
                        doxProfileDataModel = doxProfileDataModel
                    )
                }
            }
        }

        return event
    }

    companion object {
        const val REDACTED_STRING = "██"
    }
}
