/*
 * Declares one suspend call that clears stored staff and returns Unit?.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

interface StaffRoom {
    suspend fun clearStaff(): Unit?
}
