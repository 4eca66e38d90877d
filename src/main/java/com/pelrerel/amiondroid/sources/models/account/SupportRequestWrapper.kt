/*
 * Describes the JSON body of a support request as nested immutable data classes that Moshi maps by
 * the @Json names, or by property names where none is given. The wrapper holds a single
 * SupportRequest under "support_request". That request groups the custom fields, a comment, a
 * requester and a subject. Every property is non-null.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportRequestWrapper(

  @Json(name = "support_request")
  val supportRequest: SupportRequest
) {

  @JsonClass(generateAdapter = true)
  data class SupportRequest(

    @Json(name = "custom_fields")
    val customFields: SupportCustomFields,

    val comment: SupportComment,

    val requester: SupportRequester,

    val subject: String

  )

  /**
   * Every field is a String except shift, which is a Long. No format is checked here, so date is
   * carried as whatever text the caller supplies.
   */
  @JsonClass(generateAdapter = true)
  data class SupportCustomFields(

    @Json(name = "group_name")
    val groupName: String,

    @Json(name = "amion_password")
    val amionPassword: String,

    @Json(name = "issue_type")
    val issueType: String,

    @Json(name = "operating_system_version")
    val operatingSystemVersion: String,

    @Json(name = "device_type")
    val deviceType: String,

    @Json(name = "application_version")
    val applicationVersion: String,

    @Json(name = "pelrerel_user_uuid")
    val pelrerelUserUuid: String,

    val date: String,

    val shift: Long,

    @Json(name = "operating_system_name")
    val operatingSystemName: String

  )

  @JsonClass(generateAdapter = true)
  data class SupportComment(

    val body: String

  )

  @JsonClass(generateAdapter = true)
  data class SupportRequester(

    val name: String

  )

}
