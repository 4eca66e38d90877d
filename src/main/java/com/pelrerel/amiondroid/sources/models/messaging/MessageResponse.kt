/*
 * Holds Moshi data classes that decode one messaging record from JSON, along with its attachments
 * and read receipts. One MessageResponse carries the message's own keys, fax delivery keys and job
 * listing keys side by side. Its attachments list holds AttachmentResponse entries, and its
 * receipts list holds ReceiptResponse entries. Each receipt nests a ReceiverResponse, which nests
 * a FaxMailUserResponse and then FaxMachineResponse entries. Top-level string constants hold fixed
 * text values named for mailbox and receiver types.
 */
package com.pelrerel.amiondroid.sources.models.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class MessageResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "type") val type: String?,
    @Json(name = "conversation_id") val conversationId: Long?,
    @Json(name = "created_at") val createdAt: LocalDateTime?,
    @Json(name = "updated_at") val updatedAt: LocalDateTime?,
    @Json(name = "opportunity_type") val opportunityType: String?,
    @Json(name = "compensation_start") val compensationStart: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "job_description") val jobDescription: String?,
    @Json(name = "state_abbreviation") val stateAbbreviaton: String?,
    @Json(name = "phi") val phi: Boolean?,
    @Json(name = "subject") val subject: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "inbound") val inbound: Boolean?,
    @Json(name = "state") val state: String?,
    @Json(name = "attempt_count") val attemptCount: String?,
    @Json(name = "fax_date_time") val faxDateTime: String?,
    @Json(name = "fax_page_count") val faxPageCount: Int?,
    @Json(name = "fax_pages_complete") val faxPagesComplete: Int?,
    @Json(name = "record_id") val recordId: String?,
    @Json(name = "request_date") val requestDate: String?,
    @Json(name = "success_response") val successResponse: String?,
    @Json(name = "fax_cpn") val faxCpn: String?,
    @Json(name = "fax_csid") val faxCsid: String?,
    @Json(name = "fax_country_code") val faxCountryCode: String?,
    @Json(name = "result_code") val resultCode: String?,
    @Json(name = "result_info") val resultInfo: String?,
    @Json(name = "error_code") val errorCode: String?,
    @Json(name = "fax_attempt") val faxAttempt: String?,
    @Json(name = "fax_pdf_file_name") val faxPdfFileName: String?,
    @Json(name = "fax_pdf_content_type") val faxPdfContentType: String?,
    @Json(name = "fax_pdf_file_size") val faxPdfFileSize: Int?,
    @Json(name = "fax_pdf_updated_at") val faxPdfUpdatedAt: String?,
    @Json(name = "fax_tiff_file_name") val faxTiffFileName: String?,
    @Json(name = "fax_tiff_content_type") val faxTiffContentType: String?,
    @Json(name = "fax_tiff_file_size") val faxTiffFileSize: Int?,
    @Json(name = "fax_tiff_updated_at") val faxTiffUpdatedAt: String?,
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "salutation") val salutation: String?,
    @Json(name = "fax_name") val faxName: String?,
    @Json(name = "public_job_title") val publicJobTitle: String?,
    @Json(name = "visa_waiver") val visaWaiver: Boolean?,
    @Json(name = "location_type") val locationType: String?,
    @Json(name = "compensation_details") val compensationDetails: String?,
    @Json(name = "reply_by") val replyBy: String?,
    @Json(name = "forwarded_job_listing_id") val forwardedJobListingId: String?,
    @Json(name = "link_name") val linkName: String?,
    @Json(name = "link_url") val linkUrl: String?,
    @Json(name = "sender_id") val senderId: Long?,
    @Json(name = "sender_type") val senderType: String?,
    @Json(name = "link_id") val linkId: String?,
    @Json(name = "recruiter_job_id") val recruiterJobId: String?,
    @Json(name = "read_sentence") val readSentence: String?,
    @Json(name = "sender_name") val senderName: String?,
    @Json(name = "sender_profile_photo") val senderProfilePhoto: String?,
    @Json(name = "fax_number") val faxNumber: String?,
    @Json(name = "formatted_body") val formattedBody: String?,
    @Json(name = "stripped_body") val strippedBody: String?,
    @Json(name = "attachments") val attachments: List<AttachmentResponse>?,
    @Json(name = "receipts") val receipts: List<ReceiptResponse>?,
    @Json(name = "recipient_string") val recipientString: String?,
    @Json(name = "recipients_size") val recipientsSize: Int?
) {
    // uuid is the only non-nullable property in the file. A missing or null uuid makes Moshi throw
    // JsonDataException, and that fails the decode of the whole enclosing message, not just this
    // receiver.
    @JsonClass(generateAdapter = true)
    data class FaxMailUserResponse(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "fax_machines") val faxMachines: List<FaxMachineResponse>?
    )

    // Reached through receipts, then receiver, then user, then faxMachines. Along that path the
    // list may be null as well as empty, so both cases need handling.
    @JsonClass(generateAdapter = true)
    data class FaxMachineResponse(
        @Json(name = "id") val id: Long?,
        @Json(name = "number") val number: String?,
        @Json(name = "number_type") val numberType: String?
    )

    // The property attachmentUploadAt reads the JSON key attachment_updated_at and stays a String.
    // Only createdAt and updatedAt here depend on a LocalDateTime adapter.
    @JsonClass(generateAdapter = true)
    data class AttachmentResponse(
        @Json(name = "id") val id: Long?,
        @Json(name = "created_at") val createdAt: LocalDateTime?,
        @Json(name = "updated_at") val updatedAt: LocalDateTime?,
        @Json(name = "attachment_content_type") val attachmentContentType: String?,
        @Json(name = "attachment_file_name") val attachmentFileName: String?,
        @Json(name = "attachment_file_size") val attachmentFileSize: Int?,
        @Json(name = "attachment_updated_at") val attachmentUploadAt: String?,
        @Json(name = "notification_id") val notificationId: Long?,
        @Json(name = "image") val image: Boolean?,
        @Json(name = "attachment_processing") val attachmentProcessing: Boolean?,
        @Json(name = "original_expiring_url") val originalExpiringUrl: String?,
        @Json(name = "thumb_expiring_url") val thumbExpiringUrl: String?
    )

    // notificationId is typed String here but Long in AttachmentResponse. Moshi's String reading
    // also accepts a JSON number, so 42 decodes as "42". mailboxType and receiverType are free
    // strings with no check against the constants below.
    @JsonClass(generateAdapter = true)
    data class ReceiptResponse(
        @Json(name = "id") val id: Long?,
        @Json(name = "notification_id") val notificationId: String?,
        @Json(name = "is_read") val isRead: Boolean?,
        @Json(name = "trashed") val trashed: Boolean?,
        @Json(name = "created_at") val createdAt: LocalDateTime?,
        @Json(name = "updated_at") val updatedAt: LocalDateTime?,
        @Json(name = "mailbox_type") val mailboxType: String?,
        @Json(name = "receiver_id") val receiverId: Long?,
        @Json(name = "receiver_type") val receiverType: String?,
        @Json(name = "receiver") val receiver: ReceiverResponse?
    )

    // A null user skips the whole fax machine branch, while name and photo can still be present.
    @JsonClass(generateAdapter = true)
    data class ReceiverResponse(
        @Json(name = "name") val name: String?,
        @Json(name = "profile_photo") val profilePhoto: String?,
        @Json(name = "user") val user: FaxMailUserResponse?
    )
}

/**
 * String equality in Kotlin is case-sensitive, so "Inbox" would not match this value.
 */
const val MAIL_BOX_TYPE_INBOX = "inbox"

/**
 * The constant's name reads SENDBOX, but the value it holds is "sentbox".
 */
const val MAIL_BOX_TYPE_SENDBOX = "sentbox"

const val RECEIVER_TYPE_ACCOUNT = "Account"

/**
 * The "Amion::" prefix makes this a distinct value from RECEIVER_TYPE_ACCOUNT under exact string
 * comparison.
 */
const val RECEIVER_TYPE_AMION_ACCOUNT = "Amion::Account"

const val RECEIVER_TYPE_FAX_MACHINE = "Inbox::FaxMachine"

const val RECEIVER_TYPE_USER = "User"
