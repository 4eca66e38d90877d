/*
 * Room row for one staff member, keyed by staff id, with contact, profile and messaging details.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "staff_table",
)
data class StaffEntity(
    @ColumnInfo(name = "staff_id")
    @PrimaryKey
    val staffId: Long,
    val name: String,
    val email: String,
    val pager: String,
    val phone: String,
    val type: String,
    val userUuid: String,
    val userName: String,
    val profileUrl: String,
    val profilePhoto: String,
    val canMessage: Boolean,
)
