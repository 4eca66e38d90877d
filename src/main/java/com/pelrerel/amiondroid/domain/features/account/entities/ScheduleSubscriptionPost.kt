/*
 * Holds an account username and a staff id; own is false unless the caller sets it.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

data class ScheduleSubscriptionPost(
    val accountUsername: String,
    val staffId: Long,
    val own: Boolean = false,
)
