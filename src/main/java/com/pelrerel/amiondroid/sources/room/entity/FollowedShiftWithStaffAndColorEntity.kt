package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The color is nullable because a followed staff member may have no ColorEntity row. The staff is
 * matched on its rowid and expected to exist.
 */
data class FollowedShiftWithStaffAndColorEntity(

    @Embedded val followedShift: FollowedShiftEntity,

    @Relation(
        parentColumn = "staffId",
        entityColumn = "followedStaffId"
    )
    val color: ColorEntity?,

    @Relation(
        parentColumn = "staffId",
        entityColumn = "rowid"
    )
    val staff: StaffEntity
)
