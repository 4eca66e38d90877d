/*
 * Retrofit endpoints that list environments or fetch one by id. The id is a String path segment
 * here, while DynamicEnvironmentsSource takes an Int.
 */
package com.pelrerel.amiondroid.sources.rest.api

import com.pelrerel.amiondroid.sources.models.DynamicEnvironmentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DynamicEnvironmentsApi {
    @GET("/api/v1/environments")
    suspend fun getEnvironments(): Response<List<DynamicEnvironmentResponse>>

    @GET("/api/v1/environments/{id}")
    suspend fun getEnvironment(@Path("id") id: String): Response<DynamicEnvironmentResponse>
}
