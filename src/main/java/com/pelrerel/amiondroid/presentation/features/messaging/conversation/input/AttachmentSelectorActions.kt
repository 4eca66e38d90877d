/*
 * Names the two choices the attachment selector hands back: camera or library.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.input

enum class AttachmentSelectorActions {
    Camera,
    Browse
}
