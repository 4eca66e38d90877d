package com.pelrerel.auth.sources.rest

import com.pelrerel.auth.sources.models.DeviceAuthResponse
import com.pelrerel.auth.sources.models.OAuthResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Token calls made for a user; the client goes in the Basic header and each call carries a DPoP
 * proof. Fields left null are not sent.
 */
internal interface AuthUserTokenApi {
    /**
     * One endpoint serves several grants. Callers set grant_type plus only the fields that grant
     * needs, such as code, code_verifier and redirect_uri together for an authorization code.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun fetchToken(
        @Field("grant_type") grantType: String? = null,
        @Field("code") code: String? = null,
        @Field("code_verifier") codeVerifier: String? = null,
        @Field("redirect_uri") redirectUri: String? = null,
        @Field("scope") scope: String? = null,
        @Field("device_code") deviceCode: String? = null,
        @Field("refresh_token") refreshToken: String? = null,
        @Field("client_id") clientId: String? = null,
    ): Response<OAuthResponse>

    /**
     * Every field here is required and always sent. The code_challenge must match the
     * code_verifier later passed to fetchToken.
     */
    @FormUrlEncoded
    @POST("oauth/device/code")
    suspend fun authorizeDevice(
        @Field("client_id") clientId: String,
        @Field("scope") scope: String,
        @Field("state") state: String,
        @Field("code_challenge") codeChallenge: String,
        @Field("nonce") nonce: String,
        @Field("id_token_hint") idTokenHint: String,
    ): Response<DeviceAuthResponse>
}
