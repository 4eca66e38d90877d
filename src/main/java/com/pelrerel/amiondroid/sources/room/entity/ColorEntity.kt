/*
 * Stores an integer color for a followed staff id; the two-column primary key allows one color per
 * staff id under each login account.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "colors_table",
    primaryKeys = [
        "owner_staff_id",
        "login_account_username"
    ]
)
data class ColorEntity(
    @ColumnInfo(name = "owner_staff_id")
    val followedStaffId: Long,
    val value: Int,
    @ColumnInfo(name = "login_account_username")
    val accountUsername: String
)
