/*
 * Declares the push-notification Retrofit calls: subscribing a device, updating its client state
 * and category preferences by token, reading categories, reporting message delivery or opening by
 * uuid, and unsubscribing.
 */
package com.pelrerel.amiondroid.sources.rest.api

import com.pelrerel.amiondroid.sources.models.pushnotifications.CategoryPreferencesPost
import com.pelrerel.amiondroid.sources.models.pushnotifications.OpenWithPost
import com.pelrerel.amiondroid.sources.models.pushnotifications.ReceivedByDevicePost
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionCategoriesResponse
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionClientStatePost
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionResponse
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushNotificationsApi {

    @POST("/api/v1/subscriptions")
    suspend fun subscribe(
        @Body body: SubscriptionWrapper,
    ): Response<SubscriptionResponse>

    /**
     * With no declared return type the call returns Unit, so Retrofit throws HttpException on a
     * non-2xx status instead of handing back a Response.
     */
    @PUT("/api/v1/subscriptions/{token}")
    suspend fun updateAppNotifications(
        @Path("token") token: String,
        @Body body: SubscriptionClientStatePost,
    )

    @PUT("/api/v1/subscriptions/{token}/categories")
    suspend fun updateNotificationChannels(
        @Path("token") token: String,
        @Body categoryPreferences: CategoryPreferencesPost,
    ): Response<SubscriptionCategoriesResponse>

    @GET("/api/v1/subscriptions/{token}/categories")
    suspend fun getCategories(@Path("token") token: String): Response<SubscriptionCategoriesResponse>

    /**
     * trackNotificationReceived and trackOpenWith use the same PUT path and differ only in their
     * body. The default body lets callers pass just the uuid.
     */
    @PUT("/api/v1/messages/{uuid}")
    suspend fun trackNotificationReceived(
        @Path("uuid") uuid: String,
        @Body body: ReceivedByDevicePost = ReceivedByDevicePost(),
    )

    @PUT("/api/v1/messages/{uuid}")
    suspend fun trackOpenWith(
        @Path("uuid") uuid: String,
        @Body body: OpenWithPost,
    )

    @PUT("/api/v1/unsubscriptions/{token}")
    suspend fun unsubscribe(@Path("token") token: String)
}
