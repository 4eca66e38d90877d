package com.pelrerel.auth.sources.rest

import com.pelrerel.auth.sources.models.OAuthResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Token for the client itself, sent with the Basic header.
 */
internal interface AuthClientTokenApi {
    /**
     * Only grant_type=client_credentials is sent. The client's identity comes from the Basic
     * header, not a form field.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun fetchToken(
        @Field("grant_type") grantType: String = "client_credentials",
    ): Response<OAuthResponse>
}
