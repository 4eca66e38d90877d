/*
 * Holds an account's profile and schedule range as read from JSON; every field is nullable, so a
 * missing key leaves it null.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * The two schedule dates are LocalDate values, so reading them needs a LocalDate adapter supplied
 * by the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class AccountDetail(
    @param:Json(name = "name")
    val name: String?,
    @param:Json(name = "username")
    val username: String?,
    @param:Json(name = "timezone")
    val timezone: String?,
    @param:Json(name = "first_valid_schedule_date")
    val firstValidScheduleDate: LocalDate?,
    @param:Json(name = "last_valid_schedule_date")
    val lastValidScheduleDate: LocalDate?,
    @param:Json(name = "contact_info")
    val contactInfo: String?,
    @param:Json(name = "groups_count")
    val groupsCount: Int?,
    @param:Json(name = "departments_count")
    val departmentsCount: Int?,
    @param:Json(name = "last_sync_finished_at")
    val lastSyncFinishedAt: String?,
    @param:Json(name = "type")
    val type: String?,
    @param:Json(name = "academic_year")
    val hasAcademicYear: Boolean?
)
