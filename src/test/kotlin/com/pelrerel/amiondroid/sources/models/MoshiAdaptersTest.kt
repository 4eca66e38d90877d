/*
 * Decodes and encodes REST models with the Moshi instance that SourcesModule builds, so the
 * adapters under test are the ones the app registers. Each test feeds snake-case JSON and checks
 * camel-case properties, java.time values and nested objects. The tests also cover one failure on
 * a missing required field and one exact encoded string.
 */
package com.pelrerel.amiondroid.sources.models

import com.pelrerel.amiondroid.sources.SourcesModule
import com.pelrerel.amiondroid.sources.models.account.ShiftsResponse
import com.pelrerel.amiondroid.sources.models.messaging.MessageResponse
import com.pelrerel.amiondroid.sources.models.pushnotifications.SubscriptionWrapper
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The generated Moshi adapters, found through the Moshi that SourcesModule builds for Retrofit, on
 * JSON shaped like the REST APIs' answers and bodies.
 */
class MoshiAdaptersTest {
    /**
     * Built by calling the module directly, with no injection container.
     */
    private val moshi = SourcesModule().moshi()

    @Test
    fun aShiftsPageReadsItsSnakeCaseFieldsDatesAndNestedStaff() {
        // The key "ignored" has no matching property; the parse succeeding shows unknown keys are
        // skipped.
        val json = """
            {"total_entries": 1, "current_page": 1, "total_pages": 1, "per_page": 50, "ignored": [1, 2],
             "items": [{"id": 100, "name": "Day", "notes": "", "can_page": true, "date": "2024-03-05",
               "starts_at": "2024-03-05T07:00:00-05:00", "ends_at": "2024-03-05T19:00:00-05:00",
               "separator_color": null, "position": 2,
               "group": {"id": 10, "name": "Attendings", "type": "staff", "has_shifts": true},
               "staff": {"id": 1, "name": "Ada Lovelace", "staff_type": "Staff", "messaging_enabled": true}}]}
        """.trimIndent()

        val page = moshi.adapter(ShiftsResponse::class.java).fromJson(json)!!
        val shift = page.items!!.single()

        // per_page lands in perPage.
        assertEquals(50, page.perPage)
        assertEquals(LocalDate.of(2024, 3, 5), shift.date)
        // OffsetDateTime equality also compares the offset, so this fails unless the -05:00 offset
        // is kept.
        assertEquals(OffsetDateTime.parse("2024-03-05T07:00:00-05:00"), shift.startDate)
        assertEquals(true, shift.canPage)
        // A JSON null on a nullable property gives null, not a default.
        assertNull(shift.separatorColor)
        assertEquals("Attendings", shift.group?.name)
        assertEquals("Ada Lovelace", shift.staff?.name)
        assertEquals(true, shift.staff?.messagingEnabled)
    }

    @Test
    fun aMessageReadsItsUtcTimestampsAndNestedReceipts() {
        val json = """
            {"id": 7, "conversation_id": 3, "created_at": "2024-03-05T12:30:00.000Z", "body": "hi",
             "attachments": [{"id": 1, "attachment_file_name": "scan.pdf", "image": false}],
             "receipts": [{"id": 2, "is_read": true, "receiver": {"name": "Alan Turing", "user": {"uuid": "u-2"}}}]}
        """.trimIndent()

        val message = moshi.adapter(MessageResponse::class.java).fromJson(json)!!

        // created_at ends in Z, but the model holds a LocalDateTime, so the expected value is that
        // instant moved into the JVM's default zone. The test then holds in any zone the machine
        // uses.
        assertEquals(LocalDateTime.ofInstant(Instant.parse("2024-03-05T12:30:00Z"), ZoneId.systemDefault()), message.createdAt)
        assertEquals("scan.pdf", message.attachments!!.single().attachmentFileName)
        assertEquals("u-2", message.receipts!!.single().receiver?.user?.uuid)
    }

    @Test
    fun dynamicEnvironmentsKeepTheirDefaultSegmentKeysAndRejectAMissingName() {
        // A List type has to be built with Types.newParameterizedType, because List::class alone
        // loses its element type.
        val adapter = moshi.adapter<List<DynamicEnvironmentResponse>>(
            Types.newParameterizedType(List::class.java, DynamicEnvironmentResponse::class.java),
        )

        val environments = adapter.fromJson(
            """[{"id": 265, "name": "qa-1"}, {"id": 3, "name": "qa-3", "segment_keys": {"android-amion": "seg"}}]""",
        )!!

        assertEquals(listOf(265, 3), environments.map { it.id })
        // An entry without segment_keys gets null for segmentKeys.
        assertNull(environments[0].segmentKeys)
        // The key "android-amion" maps to androidAmion.
        assertEquals("seg", environments[1].segmentKeys?.androidAmion)
        // Without a name the adapter throws JsonDataException rather than filling a default, so
        // name is required.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""[{"id": 4}]""") }
    }

    @Test
    fun aPushSubscriptionIsWrittenUnderItsSnakeCaseNames() {
        // Arguments are positional; the expected JSON shows which one becomes token and which
        // becomes old_token.
        val body = SubscriptionWrapper(SubscriptionWrapper.Subscription("amion", "Android 15", "t-2", "t-1", true))

        // An exact string match also fixes the key order and the compact form with no spaces.
        assertEquals(
            """{"subscription":{"application":"amion","user_agent":"Android 15","token":"t-2","old_token":"t-1","enabled":true}}""",
            moshi.adapter(SubscriptionWrapper::class.java).toJson(body),
        )
    }
}
