/*
 * Creates the AttachmentDataModelFactoryImpl for Koin from the app's ContentResolver and an
 * SdkMigrationHelper resolved from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentDataModelFactoryImpl
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper

import kotlin.jvm.functions.Function2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AttachmentDataModelFactoryImplFactory : Function2<Scope, ParametersHolder, AttachmentDataModelFactoryImpl> {
    /**
     * androidContext() throws if Koin was started without an Android context, and the
     * SdkMigrationHelper lookup never runs in that case because Kotlin evaluates arguments left to
     * right.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AttachmentDataModelFactoryImpl = AttachmentDataModelFactoryImpl(
        scope.androidContext().contentResolver,
        scope.get<SdkMigrationHelper>()
    )
}
