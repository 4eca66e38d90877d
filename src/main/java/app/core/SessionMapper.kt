/*
 * Turns response models into SDK values. An absent refresh or reauth token becomes an empty
 * string, which TokenHelperImpl.renewAccessToken treats as keeping the stored token, while the ID
 * token stays nullable. Device-auth fields are passed by position, so their order must match
 * DeviceAuthorizationData's constructor.
 */
package app.core

import com.pelrerel.auth.sources.models.DeviceAuthResponse
import com.pelrerel.auth.sources.models.JwksResponse
import com.pelrerel.auth.sources.models.OAuthResponse

/**
 * Maps the sign-in server's responses to the SDK's models; absent tokens become empty strings.
 */
internal class SessionMapper {
    fun mapFrom(response: OAuthResponse) = OAuthToken(
        accessToken = response.accessToken,
        refreshToken = response.refreshToken.orEmpty(),
        reauthToken = response.reauthToken.orEmpty(),
        expiresIn = response.expiresIn,
        idToken = response.idToken,
    )

    fun mapFrom(response: DeviceAuthResponse) = DeviceAuthorizationData(
        response.deviceCode,
        response.verificationUriComplete,
        response.expiresIn,
        response.interval,
        response.userCode,
        response.verificationUri,
    )

    fun mapFrom(response: JwksResponse) = JwksResult(response.keys)
}
