package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.rest.api.PushNotificationsApi

import lib.DependencyScope
import lib.InjectionParameters
import lib.named

import retrofit2.Retrofit

internal object SourcesComponentModule24 : Function2<DependencyScope, InjectionParameters, PushNotificationsApi> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): PushNotificationsApi {
        // Requires the PUSH_NOTIFICATION_RETROFIT qualifier; the API shares that instance's base
        // URL and HTTP client.
        return (`$this$single`.get(null, Retrofit::class, named("PUSH_NOTIFICATION_RETROFIT")) as Retrofit).create(
            PushNotificationsApi::class.java,
        )
    }
}
