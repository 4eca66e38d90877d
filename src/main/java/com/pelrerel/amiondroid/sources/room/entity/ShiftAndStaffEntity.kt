package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each shift is joined to its staff through owner_staff_id against the staff staff_id.
 */
data class ShiftAndStaffEntity(
    @Embedded val shift: ShiftEntity,
    @Relation(
        parentColumn = "owner_staff_id",
        entityColumn = "staff_id"
    )
    val staff: StaffEntity
)
