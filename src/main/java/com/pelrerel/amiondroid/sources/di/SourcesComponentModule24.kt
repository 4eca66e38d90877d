/*
 * Creates the PushNotificationsApi service from the Retrofit bound under
 * PUSH_NOTIFICATION_RETROFIT.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import com.pelrerel.amiondroid.sources.rest.api.PushNotificationsApi

import retrofit2.Retrofit

internal object SourcesComponentModule24 : Function2<Scope, ParametersHolder, PushNotificationsApi> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): PushNotificationsApi {
        // Retrofit.create returns a proxy that sends each call to that instance's base URL through
        // its client.
        return (`$this$single`.get<Retrofit>(named("PUSH_NOTIFICATION_RETROFIT"))).create(
            PushNotificationsApi::class.java,
        )
    }
}
