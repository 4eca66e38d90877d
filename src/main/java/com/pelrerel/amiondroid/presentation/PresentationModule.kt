/*
 * A Koin module that supplies app-wide singletons: Android system services, WorkManager and a Coil
 * ImageLoader. Each @Single function's result is created once and shared.
 */
package com.pelrerel.amiondroid.presentation

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import coil.ImageLoader
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.tracker.analytics.TrackerModule
import androidx.work.WorkManager
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@ComponentScan
@Module(includes = [TrackerModule::class])
class PresentationModule {
    /**
     * One BiometricManager is shared app-wide, built from the app context.
     */
    @Single
    fun biometricManager(context: Context): BiometricManager = BiometricManager.from(context)

    /**
     * The shared instance comes from WorkManager.getInstance, so it uses the configuration the
     * Application provides.
     */
    @Single
    fun workManager(context: Context): WorkManager = WorkManager.getInstance(context)

    /**
     * Delegates construction to the compose package's ImageLoader builder, which is given the
     * Application and the SdkMigrationHelper.
     */
    @Single
    fun imageLoader(
        app: Application,
        sdkMigrationHelper: SdkMigrationHelper,
    ): ImageLoader = com.pelrerel.amiondroid.presentation.compose.ImageLoader(app, sdkMigrationHelper).build()

    /**
     * If getSystemService returns null, the !! throws a NullPointerException when this definition
     * is resolved.
     */
    @Single
    fun keyguardManager(context: Context): KeyguardManager = context.getSystemService(KeyguardManager::class.java)!!
}
