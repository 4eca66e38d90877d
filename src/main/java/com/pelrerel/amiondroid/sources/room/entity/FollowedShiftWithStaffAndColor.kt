package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Class containing followed shift information with staff and color info
 */
data class FollowedShiftWithStaffAndColor (
    @Embedded
    val followedShift: FollowedShiftEntity,
    @Relation(
        parentColumn = "owner_staff_id",
        entityColumn = "owner_staff_id"
    )
    val color: ColorEntity?,
    @Relation(
        parentColumn = "owner_staff_id",
        entityColumn = "staff_id"
    )
    val staff: StaffEntity,
)
