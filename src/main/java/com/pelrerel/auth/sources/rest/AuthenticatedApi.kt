/*
 * Declares the Retrofit calls made with the user's access token: token introspection, granting
 * access for a QR code's nonce and verifying a device's user code. Each call suspends and returns
 * the raw Response, so callers check the status themselves.
 */
package com.pelrerel.auth.sources.rest

import com.pelrerel.auth.sources.models.IntrospectionResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Calls made with the user's access token.
 */
interface AuthenticatedApi {
    @GET("oauth/introspect")
    suspend fun fetchAuthorizationResponse(): Response<IntrospectionResponse>

    @FormUrlEncoded
    @POST("oauth/qr_code")
    suspend fun grantQrCodeAccessResponse(@Field("nonce") nonce: String): Response<Unit>

    /**
     * The form fields differ from the parameter names: deviceId is sent as verification_uri and
     * code as user_code.
     */
    @FormUrlEncoded
    @POST("oauth/device/verify")
    suspend fun verifyDeviceResponse(
        @Field("verification_uri") deviceId: String,
        @Field("user_code") code: String,
    ): Response<Unit>
}
