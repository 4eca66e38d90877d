/*
 * Builds Retrofit instances that decode with the shared Moshi instance. The base URL is either
 * given directly or resolved for an endpoint through HostUrlFactory.
 */
package com.pelrerel.amiondroid.sources.rest

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.annotation.Factory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Factory
class RetrofitFactory(
    private val moshi: Moshi,
    private val hostUrlFactory: HostUrlFactory,
) {
    fun create(client: OkHttpClient, url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
    }

    /**
     * The host is looked up on every call and not cached, so Retrofit instances built earlier keep
     * their old base URL.
     */
    fun create(client: OkHttpClient, endpoint: DoxEndpoint): Retrofit {
        return create(client, hostUrlFactory.getUrl(endpoint))
    }
}
