package com.pelrerel.amiondroid.sources.di

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import lib.DependencyScope
import lib.InjectionParameters

internal object SourcesComponentModule21
    : Function2<DependencyScope, InjectionParameters, FirebaseMessaging> {
    override operator fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): FirebaseMessaging {
        // Messaging is taken from the injected app rather than the global default, keeping it tied
        // to the options chosen at init.
        return (`$this$single`.get(null, FirebaseApp::class, null) as FirebaseApp).get(
            FirebaseMessaging::class.java,
        )
    }
}
