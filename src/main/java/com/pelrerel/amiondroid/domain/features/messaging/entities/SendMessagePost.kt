/*
 * Send payload where subject, body and the optional attachment vary, while the fixed strings
 * declared in the body stay out of the generated equals, hashCode and copy.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

data class SendMessagePost(
  val subject: String,
  val body: String,
  val attachment: AttachmentPost?
) {
  val type = "Inbox::ChatMessage"
  val box = "ongoing"
  val pushNotificationApp = "amion"
  val phi = "true"
  val pusher = "true"
  val perPage = "20"
}
