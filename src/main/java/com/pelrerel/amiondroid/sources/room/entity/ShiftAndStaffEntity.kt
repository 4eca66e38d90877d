package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each shift is joined to its staff through staffId against the staff rowid.
 */
data class ShiftAndStaffEntity(
    @Embedded val shift: ShiftEntity,
    @Relation(
        parentColumn = "staffId",
        entityColumn = "rowid"
    )
    val staff: StaffEntity
)
