package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.hv4
import app.core.jv4

/**
 * Input for an encrypted attachment: key must always be given, while filename defaults to hv4 and
 * so may be left out.
 */
data class Inbox_EncryptedAttachmentInput(
    val filename: jv4<String> = hv4,
    val key: String,
)
