/*
 * Carries a shift support request with the requester, group, device and app details.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

data class SupportRequestPost(
        val body: String,
        val requesterName: String,
        val groupName: String,
        val amionPassword: String,
        val issueType: ShiftIssueType,
        val operatingSystemVersion: String,
        val deviceType: String,
        val applicationVersion: String,
        val pelrerelUserUuid: String,
        val date: String,
        val shift: Long,
        val operatingSystemName: String

) {
    /**
     * This property is declared in the body, so it is left out of equals, hashCode, toString and
     * copy.
     */
    val subject = "Amion Support Request"

    /**
     * Each issue type carries a lowercase string in value.
     */
    enum class ShiftIssueType(val value: String) {
        SHIFT_DATE("shift_date"),
        SHIFT_INFO("shift_info"),
        OTHER("other")
    }
}
