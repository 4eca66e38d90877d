/*
 * Room row for a group keyed by group_id, so each id appears at most once; other columns keep
 * their property names.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "group_table")
data class GroupEntity(
    @PrimaryKey
    @ColumnInfo(name = "group_id")
    val id: Long,
    val name: String,
    val type: String,
    val loginUsername: String,
    val accountUsername: String,
    val hasShifts: Boolean,
    val timezone: String
)
