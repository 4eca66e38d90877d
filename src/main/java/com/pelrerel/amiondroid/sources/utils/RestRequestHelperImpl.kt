/*
 * Builds HTTP header values: a bearer authorization string, and a user agent that is worked out
 * once from the package info and the system agent, then cached in userAgent.
 */
package com.pelrerel.amiondroid.sources.utils

import android.content.Context
import com.pelrerel.amiondroid.domain.utils.RestRequestHelper
import org.koin.core.annotation.Single

@Single
class RestRequestHelperImpl(
    private val context: Context,
) : RestRequestHelper {
    private var userAgent: String? = null

    override fun getAuthorizationHeader(
        token: String?,
    ): String {
        // A null token is not rejected and gives "Bearer null".
        return "Bearer $token"
    }

    override fun getHeaderUserAgentString(): String {
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent")
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = pInfo.versionName
            val appName = pInfo.packageName
            // Keep everything of the system agent from its first space on
            val extra = userAgent?.let { it.substring(it.indexOf(" ")) } ?: ""
            // If versionName is null, the raw system agent is kept as the user agent.
            if (version != null && appName != null) {
                // For example, package "com.x", version "1.2" and system agent "Dalvik/2.1.0
                // (Linux)" give "com.x/1.2 (Linux)".
                userAgent = String.format("%s/%s%s", appName, version, extra)
            }
        }

        return userAgent ?: throw Exception("Could not create user agent")
    }
}
