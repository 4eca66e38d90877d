/*
 * Chooses the Firebase project settings at runtime from the current environment and the build
 * type. Only a use-case result equal to Either.success(true) counts as production, so false or any
 * failure result falls back to the dev options. In production, debug builds get the dev API key,
 * application ID and project ID together with the production sender ID, while release builds get
 * the full production set.
 */
package com.pelrerel.amiondroid.sources.firebase

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper

import com.google.firebase.FirebaseOptions

import org.koin.core.annotation.Single

@Single
class FirebaseOptionsFactory(
    private val isProductionEnvironmentUseCase: IsProductionEnvironmentUseCase,
){
    fun getFirebaseOptions() : FirebaseOptions{
        // The == check relies on Either's equality, so only a success wrapping true matches.
        val isProductionEnv = isProductionEnvironmentUseCase() == Either.success(true)
        return if (isProductionEnv) {
            if (BuildConfigWrapper.debug) {
                FirebaseOptions.Builder()
                    .setApiKey("YOUR_DEV_API_KEY")
                    .setApplicationId("YOUR_DEV_APPLICATION_ID")
                    .setGcmSenderId("YOUR_PROD_SENDER_ID")
                    .setProjectId("YOUR_DEV_PROJECT_ID")
                    .build()
            } else {
                FirebaseOptions.Builder()
                    .setApiKey("YOUR_PROD_API_KEY")
                    .setApplicationId("YOUR_PROD_APPLICATION_ID")
                    .setGcmSenderId("YOUR_PROD_SENDER_ID")
                    .setProjectId("YOUR_PROD_PROJECT_ID")
                    .build()
            }
        } else {
            FirebaseOptions.Builder()
                .setApiKey("YOUR_DEV_API_KEY")
                .setApplicationId("YOUR_DEV_APPLICATION_ID")
                .setGcmSenderId("YOUR_DEV_SENDER_ID")
                .setProjectId("YOUR_DEV_PROJECT_ID")
                .build()
        }

    }
}
