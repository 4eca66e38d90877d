/*
 * Declares the stored pieces of the current environment (integer id, name, integer type) and a
 * string dynamic type, each read as a property and written by a matching put method.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources

interface CurrentEnvironmentPrefs {
    val currentEnvironmentId: Int
    val currentEnvironmentName: String
    val currentEnvironmentType: Int
    val dynamicEnvironmentType: String

    fun putCurrentEnvironmentId(id: Int)
    fun putCurrentEnvironmentName(name: String)
    fun putCurrentEnvironmentType(type: Int)
    fun putDynamicEnvironmentType(type: String)
}
