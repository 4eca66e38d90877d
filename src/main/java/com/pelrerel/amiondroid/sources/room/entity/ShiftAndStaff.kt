/*
 * Room query result pairing a ShiftEntity with the StaffEntity whose staff_id equals the shift's
 * owner_staff_id.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ShiftAndStaff(
    @Embedded
    val shift: ShiftEntity,
    @Relation(
        parentColumn = "owner_staff_id",
        entityColumn = "staff_id",
    )
    val staff: StaffEntity
)
