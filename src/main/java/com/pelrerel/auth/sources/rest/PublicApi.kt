/*
 * Declares the Retrofit calls made without a user token: fetching the signing keys from the
 * well-known JWKS path, and revoking a token by form post.
 */
package com.pelrerel.auth.sources.rest

import com.pelrerel.auth.sources.models.JwksResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Calls that need no token: the signing keys and revocation.
 */
internal interface PublicApi {
    @GET(".well-known/jwks.json")
    suspend fun fetchWellKnownJwks(): Response<JwksResponse>

    @FormUrlEncoded
    @POST("oauth/revoke")
    suspend fun revokeToken(@Field("token") token: String): Response<Unit>
}
