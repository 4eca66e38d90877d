/*
 * Input value with a required key and a filename that defaults to Optional.Absent.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.Optional

data class Inbox_EncryptedAttachmentInput(
    val filename: Optional<String?> = Optional.Absent,
    val key: String,
)
