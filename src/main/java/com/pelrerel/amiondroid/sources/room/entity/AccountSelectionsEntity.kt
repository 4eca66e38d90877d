/*
 * Records which department and group each login account has selected, one row per selection in
 * account_selections_table.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index over all three columns makes the database reject a repeated login, department
 * and group combination unless the insert's conflict strategy overrides this.
 */
@Entity(
    tableName = "account_selections_table",
    indices = [Index(
        value = [
            "login_username",
            "department_username",
            "group_id"
        ],
        unique = true
    )],
)
/**
 * An id of 0 counts as unset under autoGenerate, so Room assigns a new id on insert.
 */
data class AccountSelectionsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "login_username")
    val loginUsername: String,
    @ColumnInfo(name = "department_username")
    val departmentUsername: String,
    @ColumnInfo(name = "group_id")
    val groupId: Long,
)
