/*
 * Query result joining a followed shift day to every followed shift whose shift_date equals its
 * day_date, matched by date alone.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.Embedded
import androidx.room.Relation

data class FollowedShiftDayWithShiftAndStaffAndColor(
    @Embedded val date: FollowedShiftDayEntity,
    @Relation(
        entity = FollowedShiftEntity::class,
        parentColumn = "day_date",
        entityColumn = "shift_date"
    )
    val shifts: List<FollowedShiftWithStaffAndColor>
)
