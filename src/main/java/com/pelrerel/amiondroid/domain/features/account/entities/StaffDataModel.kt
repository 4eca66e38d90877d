/*
 * Holds one staff member's contact and account details. Initials, first name and the
 * deleted-account flag default to values derived from the name and userUuid given earlier in the
 * same constructor call.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

/**
 * An empty userUuid makes isDeletedAccount true unless a value is passed explicitly.
 */
data class StaffDataModel(
    val id: Long,
    val name: String,
    val email: String,
    val pager: String,
    val phone: String,
    val staffType: String,
    val accountUserName: String = "",
    val accountId: Long = 0,
    val pictureUrl: String = "",
    val profilePhoto: String = "",
    val profileUrl: String = "",
    val userUuid: String,
    val userName: String,
    val canMessage: Boolean,
    val initials: String = name.getNameInitials(),
    val firstName: String = name.getFirstName(),
    val isDeletedAccount: Boolean = userUuid.isEmpty()
)
