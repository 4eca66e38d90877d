/*
 * Converts MessageResponse objects to and from JSON objects with snake_case keys, using Moshi's
 * streaming reader and writer. The constructor looks up one delegate adapter per value type from
 * the supplied Moshi instance. Both directions reuse these shared delegates for every property of
 * that type. fromJson matches each incoming key against the options table by index and keeps the
 * decoded value in a local. It builds the MessageResponse only after the whole object has been
 * read. toJson writes the same keys in the same order, so fromJson accepts every key it writes.
 */
package com.pelrerel.amiondroid.sources.models.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

/**
 * Every property is nullable on both sides, so no key is required and no value is rejected for
 * being null. A missing key and an explicit JSON null decode to the same result.
 */
class MessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageResponse>() {
  /**
   * selectName returns the position of the matched name in this list, and the when branches 0 to
   * 61 in fromJson depend on that position. For example, "created_at" sits at index 3 and lands in
   * created_at. Appending a key needs a matching new branch. Inserting one in the middle shifts
   * every later index and sends values to the wrong locals. Prepared options let the reader match
   * names without building a String for each key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "id",
          "type",
          "conversation_id",
          "created_at",
          "updated_at",
          "opportunity_type",
          "compensation_start",
          "city",
          "job_description",
          "state_abbreviation",
          "phi",
          "subject",
          "body",
          "inbound",
          "state",
          "attempt_count",
          "fax_date_time",
          "fax_page_count",
          "fax_pages_complete",
          "record_id",
          "request_date",
          "success_response",
          "fax_cpn",
          "fax_csid",
          "fax_country_code",
          "result_code",
          "result_info",
          "error_code",
          "fax_attempt",
          "fax_pdf_file_name",
          "fax_pdf_content_type",
          "fax_pdf_file_size",
          "fax_pdf_updated_at",
          "fax_tiff_file_name",
          "fax_tiff_content_type",
          "fax_tiff_file_size",
          "fax_tiff_updated_at",
          "uuid",
          "salutation",
          "fax_name",
          "public_job_title",
          "visa_waiver",
          "location_type",
          "compensation_details",
          "reply_by",
          "forwarded_job_listing_id",
          "link_name",
          "link_url",
          "sender_id",
          "sender_type",
          "link_id",
          "recruiter_job_id",
          "read_sentence",
          "sender_name",
          "sender_profile_photo",
          "fax_number",
          "formatted_body",
          "stripped_body",
          "attachments",
          "receipts",
          "recipient_string",
          "recipients_size"
      )

  /**
   * The boxed Long type is requested so that a JSON null decodes to null instead of failing as it
   * would for a primitive. This one delegate serves id, conversation_id and sender_id. The last
   * argument only labels lookup errors, so it names just the first property that uses it. Moshi's
   * nextLong also parses numeric strings, so "id":"5" reads as 5.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * This delegate decodes every String-typed key. Moshi's nextString also accepts a JSON number
   * and returns its text, so "attempt_count": 3 arrives as "3" rather than failing. An object or
   * array in one of these keys throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Moshi ships no java.time adapter. The supplied Moshi must therefore have one registered for
   * LocalDateTime, or this lookup throws and the adapter cannot be constructed at all. The text
   * format accepted for created_at and updated_at is whatever that registered adapter parses.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  /**
   * This serves phi, inbound and visa_waiver. Moshi's boolean reading accepts only JSON true,
   * false or null, so a quoted "true" throws instead of being coerced.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "phi")

  /**
   * The boxed Int lets null through. Moshi's nextInt rejects values that are not exact ints, so a
   * file size of 3000000000 or 2.5 in fax_pdf_file_size throws. A numeric string such as "12" is
   * parsed.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "faxPageCount")

  /**
   * Types.newParameterizedType builds the runtime type List<AttachmentResponse>, so Moshi returns
   * its collection adapter. That adapter reads a JSON array and decodes each element with whatever
   * adapter Moshi has for AttachmentResponse.
   */
  private val nullableListOfAttachmentResponseAdapter: JsonAdapter<List<MessageResponse.AttachmentResponse>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, MessageResponse.AttachmentResponse::class.java),
          emptySet(),
          "attachments")

  /**
   * This is the same arrangement for receipts. A failure inside any single element aborts the
   * whole fromJson call.
   */
  private val nullableListOfReceiptResponseAdapter: JsonAdapter<List<MessageResponse.ReceiptResponse>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, MessageResponse.ReceiptResponse::class.java),
          emptySet(),
          "receipts")

  /**
   * The reader must be positioned at the start of a JSON object, and a top-level JSON null makes
   * beginObject throw, so nullable input needs nullSafe(). Keys may arrive in any order. If a key
   * repeats, the later value overwrites the earlier one: {"id":5,"id":7} yields id 7.
   */
  override fun fromJson(reader: JsonReader): MessageResponse {
    // Each local starts as null and keeps that value when its key never appears. An empty object
    // {} therefore yields a MessageResponse with every property null.
    var id: Long? = null
    var type: String? = null
    var conversation_id: Long? = null
    var created_at: LocalDateTime? = null
    var updated_at: LocalDateTime? = null
    var opportunity_type: String? = null
    var compensation_start: String? = null
    var city: String? = null
    var job_description: String? = null
    var state_abbreviation: String? = null
    var phi: Boolean? = null
    var subject: String? = null
    var body: String? = null
    var inbound: Boolean? = null
    var state: String? = null
    var attempt_count: String? = null
    var fax_date_time: String? = null
    var fax_page_count: Int? = null
    var fax_pages_complete: Int? = null
    var record_id: String? = null
    var request_date: String? = null
    var success_response: String? = null
    var fax_cpn: String? = null
    var fax_csid: String? = null
    var fax_country_code: String? = null
    var result_code: String? = null
    var result_info: String? = null
    var error_code: String? = null
    var fax_attempt: String? = null
    var fax_pdf_file_name: String? = null
    var fax_pdf_content_type: String? = null
    var fax_pdf_file_size: Int? = null
    var fax_pdf_updated_at: String? = null
    var fax_tiff_file_name: String? = null
    var fax_tiff_content_type: String? = null
    var fax_tiff_file_size: Int? = null
    var fax_tiff_updated_at: String? = null
    var uuid: String? = null
    var salutation: String? = null
    var fax_name: String? = null
    var public_job_title: String? = null
    var visa_waiver: Boolean? = null
    var location_type: String? = null
    var compensation_details: String? = null
    var reply_by: String? = null
    var forwarded_job_listing_id: String? = null
    var link_name: String? = null
    var link_url: String? = null
    var sender_id: Long? = null
    var sender_type: String? = null
    var link_id: String? = null
    var recruiter_job_id: String? = null
    var read_sentence: String? = null
    var sender_name: String? = null
    var sender_profile_photo: String? = null
    var fax_number: String? = null
    var formatted_body: String? = null
    var stripped_body: String? = null
    var attachments: List<MessageResponse.AttachmentResponse>? = null
    var receipts: List<MessageResponse.ReceiptResponse>? = null
    var recipient_string: String? = null
    var recipients_size: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name makes selectName return -1 without consuming it. That is why the -1
      // branch has to call skipName before skipValue.
      when (reader.selectName(this.options)) {
        // Each branch reads exactly one value and leaves the reader at the next name. A type
        // mismatch, such as a non-numeric string for id, throws out of fromJson, and no partial
        // object is returned.
        0 -> id = this.nullableLongAdapter.fromJson(reader)
        1 -> type = this.nullableStringAdapter.fromJson(reader)
        2 -> conversation_id = this.nullableLongAdapter.fromJson(reader)
        3 -> created_at = this.nullableLocalDateTimeAdapter.fromJson(reader)
        4 -> updated_at = this.nullableLocalDateTimeAdapter.fromJson(reader)
        5 -> opportunity_type = this.nullableStringAdapter.fromJson(reader)
        6 -> compensation_start = this.nullableStringAdapter.fromJson(reader)
        7 -> city = this.nullableStringAdapter.fromJson(reader)
        8 -> job_description = this.nullableStringAdapter.fromJson(reader)
        9 -> state_abbreviation = this.nullableStringAdapter.fromJson(reader)
        10 -> phi = this.nullableBooleanAdapter.fromJson(reader)
        11 -> subject = this.nullableStringAdapter.fromJson(reader)
        12 -> body = this.nullableStringAdapter.fromJson(reader)
        13 -> inbound = this.nullableBooleanAdapter.fromJson(reader)
        14 -> state = this.nullableStringAdapter.fromJson(reader)
        15 -> attempt_count = this.nullableStringAdapter.fromJson(reader)
        16 -> fax_date_time = this.nullableStringAdapter.fromJson(reader)
        17 -> fax_page_count = this.nullableIntAdapter.fromJson(reader)
        18 -> fax_pages_complete = this.nullableIntAdapter.fromJson(reader)
        19 -> record_id = this.nullableStringAdapter.fromJson(reader)
        20 -> request_date = this.nullableStringAdapter.fromJson(reader)
        21 -> success_response = this.nullableStringAdapter.fromJson(reader)
        22 -> fax_cpn = this.nullableStringAdapter.fromJson(reader)
        23 -> fax_csid = this.nullableStringAdapter.fromJson(reader)
        24 -> fax_country_code = this.nullableStringAdapter.fromJson(reader)
        25 -> result_code = this.nullableStringAdapter.fromJson(reader)
        26 -> result_info = this.nullableStringAdapter.fromJson(reader)
        27 -> error_code = this.nullableStringAdapter.fromJson(reader)
        28 -> fax_attempt = this.nullableStringAdapter.fromJson(reader)
        29 -> fax_pdf_file_name = this.nullableStringAdapter.fromJson(reader)
        30 -> fax_pdf_content_type = this.nullableStringAdapter.fromJson(reader)
        31 -> fax_pdf_file_size = this.nullableIntAdapter.fromJson(reader)
        32 -> fax_pdf_updated_at = this.nullableStringAdapter.fromJson(reader)
        33 -> fax_tiff_file_name = this.nullableStringAdapter.fromJson(reader)
        34 -> fax_tiff_content_type = this.nullableStringAdapter.fromJson(reader)
        35 -> fax_tiff_file_size = this.nullableIntAdapter.fromJson(reader)
        36 -> fax_tiff_updated_at = this.nullableStringAdapter.fromJson(reader)
        37 -> uuid = this.nullableStringAdapter.fromJson(reader)
        38 -> salutation = this.nullableStringAdapter.fromJson(reader)
        39 -> fax_name = this.nullableStringAdapter.fromJson(reader)
        40 -> public_job_title = this.nullableStringAdapter.fromJson(reader)
        41 -> visa_waiver = this.nullableBooleanAdapter.fromJson(reader)
        42 -> location_type = this.nullableStringAdapter.fromJson(reader)
        43 -> compensation_details = this.nullableStringAdapter.fromJson(reader)
        44 -> reply_by = this.nullableStringAdapter.fromJson(reader)
        45 -> forwarded_job_listing_id = this.nullableStringAdapter.fromJson(reader)
        46 -> link_name = this.nullableStringAdapter.fromJson(reader)
        47 -> link_url = this.nullableStringAdapter.fromJson(reader)
        48 -> sender_id = this.nullableLongAdapter.fromJson(reader)
        49 -> sender_type = this.nullableStringAdapter.fromJson(reader)
        50 -> link_id = this.nullableStringAdapter.fromJson(reader)
        51 -> recruiter_job_id = this.nullableStringAdapter.fromJson(reader)
        52 -> read_sentence = this.nullableStringAdapter.fromJson(reader)
        53 -> sender_name = this.nullableStringAdapter.fromJson(reader)
        54 -> sender_profile_photo = this.nullableStringAdapter.fromJson(reader)
        55 -> fax_number = this.nullableStringAdapter.fromJson(reader)
        56 -> formatted_body = this.nullableStringAdapter.fromJson(reader)
        57 -> stripped_body = this.nullableStringAdapter.fromJson(reader)
        // A JSON null or an absent key leaves attachments null, not an empty list, so callers see
        // the two cases differently from [].
        58 -> attachments = this.nullableListOfAttachmentResponseAdapter.fromJson(reader)
        59 -> receipts = this.nullableListOfReceiptResponseAdapter.fromJson(reader)
        60 -> recipient_string = this.nullableStringAdapter.fromJson(reader)
        61 -> recipients_size = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown key: skip both its name and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so a caller reading a list or a parent object continues
    // from the correct token.
    reader.endObject()
    // Arguments are positional, so their order must follow MessageResponse's constructor
    // parameters exactly. Neighbouring values of the same type, such as created_at and updated_at,
    // would still compile if swapped and would silently exchange fields.
    return MessageResponse(
        id,
        type,
        conversation_id,
        created_at,
        updated_at,
        opportunity_type,
        compensation_start,
        city,
        job_description,
        state_abbreviation,
        phi,
        subject,
        body,
        inbound,
        state,
        attempt_count,
        fax_date_time,
        fax_page_count,
        fax_pages_complete,
        record_id,
        request_date,
        success_response,
        fax_cpn,
        fax_csid,
        fax_country_code,
        result_code,
        result_info,
        error_code,
        fax_attempt,
        fax_pdf_file_name,
        fax_pdf_content_type,
        fax_pdf_file_size,
        fax_pdf_updated_at,
        fax_tiff_file_name,
        fax_tiff_content_type,
        fax_tiff_file_size,
        fax_tiff_updated_at,
        uuid,
        salutation,
        fax_name,
        public_job_title,
        visa_waiver,
        location_type,
        compensation_details,
        reply_by,
        forwarded_job_listing_id,
        link_name,
        link_url,
        sender_id,
        sender_type,
        link_id,
        recruiter_job_id,
        read_sentence,
        sender_name,
        sender_profile_photo,
        fax_number,
        formatted_body,
        stripped_body,
        attachments,
        receipts,
        recipient_string,
        recipients_size)
  }

  /**
   * Keys are written in the options order with identical spelling, each paired with its camelCase
   * property. For example, "state_abbreviation" is taken from stateAbbreviaton.
   */
  override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
    // The nullable parameter comes from JsonAdapter's signature, and a null object is refused
    // here. Wrapping this adapter with nullSafe() emits JSON null instead of throwing.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named even when its value is null. Moshi's writer drops a null value together
    // with its pending name unless serializeNulls is enabled. By default, a response whose only
    // non-null property is id = 5 writes {"id":5}.
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.type)
    writer.name("conversation_id")
    this.nullableLongAdapter.toJson(writer, value_.conversationId)
    writer.name("created_at")
    // The registered LocalDateTime adapter decides the text written here. Reading it back only
    // works if that adapter parses its own output.
    this.nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    this.nullableLocalDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.name("opportunity_type")
    this.nullableStringAdapter.toJson(writer, value_.opportunityType)
    writer.name("compensation_start")
    this.nullableStringAdapter.toJson(writer, value_.compensationStart)
    writer.name("city")
    this.nullableStringAdapter.toJson(writer, value_.city)
    writer.name("job_description")
    this.nullableStringAdapter.toJson(writer, value_.jobDescription)
    writer.name("state_abbreviation")
    this.nullableStringAdapter.toJson(writer, value_.stateAbbreviaton)
    writer.name("phi")
    this.nullableBooleanAdapter.toJson(writer, value_.phi)
    writer.name("subject")
    this.nullableStringAdapter.toJson(writer, value_.subject)
    writer.name("body")
    this.nullableStringAdapter.toJson(writer, value_.body)
    writer.name("inbound")
    this.nullableBooleanAdapter.toJson(writer, value_.inbound)
    writer.name("state")
    this.nullableStringAdapter.toJson(writer, value_.state)
    writer.name("attempt_count")
    this.nullableStringAdapter.toJson(writer, value_.attemptCount)
    writer.name("fax_date_time")
    this.nullableStringAdapter.toJson(writer, value_.faxDateTime)
    writer.name("fax_page_count")
    this.nullableIntAdapter.toJson(writer, value_.faxPageCount)
    writer.name("fax_pages_complete")
    this.nullableIntAdapter.toJson(writer, value_.faxPagesComplete)
    writer.name("record_id")
    this.nullableStringAdapter.toJson(writer, value_.recordId)
    writer.name("request_date")
    this.nullableStringAdapter.toJson(writer, value_.requestDate)
    writer.name("success_response")
    this.nullableStringAdapter.toJson(writer, value_.successResponse)
    writer.name("fax_cpn")
    this.nullableStringAdapter.toJson(writer, value_.faxCpn)
    writer.name("fax_csid")
    this.nullableStringAdapter.toJson(writer, value_.faxCsid)
    writer.name("fax_country_code")
    this.nullableStringAdapter.toJson(writer, value_.faxCountryCode)
    writer.name("result_code")
    this.nullableStringAdapter.toJson(writer, value_.resultCode)
    writer.name("result_info")
    this.nullableStringAdapter.toJson(writer, value_.resultInfo)
    writer.name("error_code")
    this.nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("fax_attempt")
    this.nullableStringAdapter.toJson(writer, value_.faxAttempt)
    writer.name("fax_pdf_file_name")
    this.nullableStringAdapter.toJson(writer, value_.faxPdfFileName)
    writer.name("fax_pdf_content_type")
    this.nullableStringAdapter.toJson(writer, value_.faxPdfContentType)
    writer.name("fax_pdf_file_size")
    this.nullableIntAdapter.toJson(writer, value_.faxPdfFileSize)
    writer.name("fax_pdf_updated_at")
    this.nullableStringAdapter.toJson(writer, value_.faxPdfUpdatedAt)
    writer.name("fax_tiff_file_name")
    this.nullableStringAdapter.toJson(writer, value_.faxTiffFileName)
    writer.name("fax_tiff_content_type")
    this.nullableStringAdapter.toJson(writer, value_.faxTiffContentType)
    writer.name("fax_tiff_file_size")
    this.nullableIntAdapter.toJson(writer, value_.faxTiffFileSize)
    writer.name("fax_tiff_updated_at")
    this.nullableStringAdapter.toJson(writer, value_.faxTiffUpdatedAt)
    writer.name("uuid")
    this.nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("salutation")
    this.nullableStringAdapter.toJson(writer, value_.salutation)
    writer.name("fax_name")
    this.nullableStringAdapter.toJson(writer, value_.faxName)
    writer.name("public_job_title")
    this.nullableStringAdapter.toJson(writer, value_.publicJobTitle)
    writer.name("visa_waiver")
    this.nullableBooleanAdapter.toJson(writer, value_.visaWaiver)
    writer.name("location_type")
    this.nullableStringAdapter.toJson(writer, value_.locationType)
    writer.name("compensation_details")
    this.nullableStringAdapter.toJson(writer, value_.compensationDetails)
    writer.name("reply_by")
    this.nullableStringAdapter.toJson(writer, value_.replyBy)
    writer.name("forwarded_job_listing_id")
    this.nullableStringAdapter.toJson(writer, value_.forwardedJobListingId)
    writer.name("link_name")
    this.nullableStringAdapter.toJson(writer, value_.linkName)
    writer.name("link_url")
    this.nullableStringAdapter.toJson(writer, value_.linkUrl)
    writer.name("sender_id")
    this.nullableLongAdapter.toJson(writer, value_.senderId)
    writer.name("sender_type")
    this.nullableStringAdapter.toJson(writer, value_.senderType)
    writer.name("link_id")
    this.nullableStringAdapter.toJson(writer, value_.linkId)
    writer.name("recruiter_job_id")
    this.nullableStringAdapter.toJson(writer, value_.recruiterJobId)
    writer.name("read_sentence")
    this.nullableStringAdapter.toJson(writer, value_.readSentence)
    writer.name("sender_name")
    this.nullableStringAdapter.toJson(writer, value_.senderName)
    writer.name("sender_profile_photo")
    this.nullableStringAdapter.toJson(writer, value_.senderProfilePhoto)
    writer.name("fax_number")
    this.nullableStringAdapter.toJson(writer, value_.faxNumber)
    writer.name("formatted_body")
    this.nullableStringAdapter.toJson(writer, value_.formattedBody)
    writer.name("stripped_body")
    this.nullableStringAdapter.toJson(writer, value_.strippedBody)
    writer.name("attachments")
    // The collection adapter writes a JSON array and encodes each element with Moshi's adapter for
    // AttachmentResponse. A null list is treated like any other null value.
    this.nullableListOfAttachmentResponseAdapter.toJson(writer, value_.attachments)
    writer.name("receipts")
    this.nullableListOfReceiptResponseAdapter.toJson(writer, value_.receipts)
    writer.name("recipient_string")
    this.nullableStringAdapter.toJson(writer, value_.recipientString)
    writer.name("recipients_size")
    this.nullableIntAdapter.toJson(writer, value_.recipientsSize)
    // This closes the object opened by beginObject above. Any early exception between the two
    // leaves the writer with an unfinished object.
    writer.endObject()
  }

  /**
   * This is the label shown when the adapter is printed, for example in logs or lookup errors. It
   * has no effect on encoding or decoding.
   */
  override fun toString(): String = "GeneratedJsonAdapter(MessageResponse)"
}
