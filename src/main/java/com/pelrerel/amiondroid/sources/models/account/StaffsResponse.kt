/*
 * Describes the JSON shape of a paged staff listing for Moshi: the outer object carries the page
 * position and an items array, and each array element is decoded into the nested record. Every
 * property is nullable, so a key that is absent or set to null yields null rather than a failure.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffsResponse(

    @Json(name = "current_page")
    val currentPage: Int?,

    @Json(name = "total_pages")
    val totalPages: Int?,

    @Json(name = "items")
    val staffList: List<StaffResponse>?
) {

    /**
     * One staff entry; each property pairs with one object key read by the matching adapter below.
     */
    @JsonClass(generateAdapter = true)
    data class StaffResponse(

        @Json(name = "id")
        val id: Long?,

        @Json(name = "email")
        val email: String?,

        @Json(name = "name")
        val name: String?,

        @Json(name = "pager")
        val pager: String?,

        @Json(name = "phone")
        val phone: String?,

        @Json(name = "staff_type")
        val staffType: String?,

        @Json(name = "messaging_enabled")
        val messagingEnabled: Boolean?,

        @Json(name = "account_username")
        val accountUserName: String?,

        @Json(name = "pelrerel_account_id")
        val accountId: Long?,

        @Json(name = "pelrerel_picture_url")
        val pictureUrl: String?,

        @Json(name = "pelrerel_profile_photo_url")
        val profilePhoto: String?,

        @Json(name = "pelrerel_profile_url")
        val profileUrl: String?,

        @Json(name = "pelrerel_user_uuid")
        val userUuid: String?,

        @Json(name = "pelrerel_user_name")
        val userName: String?
    )
}
