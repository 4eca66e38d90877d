/*
 * Holds profile text fields, each empty by default.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

/**
 * firstName defaults from name, but copy(name = ...) keeps the old firstName.
 */
data class DoxProfileDataModel(
    val uuid: String = "",
    val state: String = "",
    val name: String = "",
    val firstName: String = name.getFirstName(),
    val credentialName: String = "",
    val specialty: String = "",
    val imageUrl: String = "",
    val registrationDate: String = "",
)
