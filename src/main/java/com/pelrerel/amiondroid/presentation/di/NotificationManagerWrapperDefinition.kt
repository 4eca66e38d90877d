package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.amiondroid.presentation.systemservice.NotificationManagerWrapper
import com.pelrerel.amiondroid.presentation.utils.StringToUriHelper

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4
import o.kh2

/**
 * Builds the notification manager wrapper from the scope and two helper types.
 */
internal object NotificationManagerWrapperDefinition
    : Function2<cc4, bm3, NotificationManagerWrapper> {

    // Arguments follow the constructor's order: the value from kh2.b, then the two helpers looked
    // up by class with no qualifier. A missing registration fails here at creation time, not
    // later.
    override fun invoke(scope: cc4, it: bm3): NotificationManagerWrapper =
        NotificationManagerWrapper(
            kh2.b(scope),
            scope.a(null, StringToUriHelper::class, null) as StringToUriHelper,
            scope.a(null, SdkMigrationHelper::class, null) as SdkMigrationHelper
        )
}
