/*
 * Declares remote paged fetching of group and followed shifts, taking a text date range plus page
 * number and size, and returning BaseShiftsDataModel pages.
 */
package com.pelrerel.amiondroid.domain.features.whoison.sources

import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel

interface ShiftSource {
    suspend fun getShifts(
        loginUsername: String,
        departmentUsername: String,
        dateRange: String,
        groupId: List<Long>,
        perPage: Int,
        page: Int,
        staffIds: List<Long>
    ): BaseShiftsDataModel<ShiftDataModel>

    suspend fun getFollowedShifts(
        loginUsername: String,
        dateRange: String,
        perPage: Int,
        page: Int,
        staffIds: List<Long> = emptyList()
    ): BaseShiftsDataModel<FollowedShiftDataModel>
}
