package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The color is nullable because a followed staff member may have no ColorEntity row. The staff is
 * matched on its staff_id and expected to exist.
 */
data class FollowedShiftWithStaffAndColorEntity(

    @Embedded val followedShift: FollowedShiftEntity,

    @Relation(
        parentColumn = "owner_staff_id",
        entityColumn = "owner_staff_id"
    )
    val color: ColorEntity?,

    @Relation(
        parentColumn = "owner_staff_id",
        entityColumn = "staff_id"
    )
    val staff: StaffEntity
)
