/*
 * Holds the values for a support email: only version is required, and every other field defaults
 * to empty text or an empty list.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

data class SupportEmailData(
    val version: String,
    val amionLogin: String = "",
    val userUuid: String = "",
    val linkToProfile: String = "",
    val emailToShareWithSupport: String = "",
    val specialty: String = "",
    val credential: String = "",
    val registrationDate: String = "",
    val userRoles: List<String> = listOf(),
)
