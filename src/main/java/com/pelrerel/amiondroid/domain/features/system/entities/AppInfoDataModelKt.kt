/*
 * A null expected version matches anything; otherwise the name must equal it, or equal it plus
 * ".beta".
 */
@file:JvmName("AppInfoDataModelKt")

package com.pelrerel.amiondroid.domain.features.system.entities

fun AppInfoDataModel.Version.matches(expectedVersion: AppInfoDataModel.Version?): Boolean {
    val expectedName = expectedVersion?.name
    return expectedName == null || expectedName == name || expectedName + ".beta" == name
}
