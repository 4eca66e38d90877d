/*
 * Declares deprecated storage for an access token and a refresh token, both mutable strings.
 */
package com.pelrerel.amiondroid.domain.features.session.sources

@Deprecated("Use Feature Auth Module")
interface SessionPrefs {

    /**
     * Access token
     */
    var accessToken: String

    /**
     * Refresh token
     */
    var refreshToken: String
}
