/*
 * Names the two choices the attachment picker sheet sends back to its caller.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input.attachment

enum class AttachmentSelectorActions {
    Camera,
    Browse
}
