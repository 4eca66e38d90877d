/*
 * Implements ClipboardProvider on top of Compose's ClipboardManager, converting between String and
 * AnnotatedString.
 */
package com.pelrerel.amiondroid.presentation.compose.utils

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class ComposeClipboardProvider(
    private val clipboardManager: ClipboardManager,
) : ClipboardProvider {

    /**
     * This is null when the clipboard holds no text; any text styling is dropped.
     */
    override val text: String?
        get() = clipboardManager.getText()?.text

    override fun setText(text: String) {
        clipboardManager.setText(AnnotatedString(text))
    }

}
