/*
 * Starts the Singular SDK and manages its custom user id. initialize builds a config that watches
 * the given intent for a Singular link and logs the link's URL parameters once it resolves, then
 * starts the SDK.
 */
package com.pelrerel.amiondroid.tracker.analytics

import android.content.Context
import android.content.Intent
import com.pelrerel.amiondroid.domain.features.logging.log
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import org.koin.core.annotation.Single

@Single
class SingularTracker {

    fun initialize(context: Context, intent: Intent) {
        val singularConfigBuilder = SingularConfig("SINGULAR_API_KEY", "SINGULAR_SECRET").apply {
            // Short links get up to 10 seconds to resolve before the handler runs
            withSingularLink(intent, { deeplink ->
                val messageBuilder = StringBuilder("Singular deeplink parameters: ")
                val parameters = deeplink.urlParameters
                messageBuilder.append(parameters)
                // The qualified receiver makes this log call use the tracker rather than the
                // SingularConfig receiver of apply.
                this@SingularTracker.log(messageBuilder.toString())
            }, 10)
        }

        Singular.init(context, singularConfigBuilder)
    }

    fun setUserId(id: String) {
        Singular.setCustomUserId(id)
    }

    fun removeUserId() {
        Singular.setCustomUserId("")
    }
}
