package com.pelrerel.amiondroid.presentation.features.messaging

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * From the start: a picture picked from the library in a conversation is encrypted with
 * the key the GraphQL stand-in hands out, uploaded to the storage stand-in (which decrypts it) and
 * sent and shown as the conversation's newest message.
 */
@RunWith(RobolectricTestRunner::class)
class SendAttachmentTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a picked picture is uploaded encrypted and sent in the conversation`() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "ward-round.png")
        // An 8x8 picture. PNG is lossless, so the quality value of 100 changes nothing.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Robolectric's type table starts empty; this lets the file's type resolve as image/png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        SetUpTest.withSetUpApp { servers, activity ->
            Windows.click("Messages")
            Windows.waitFor("Priya Shah")
            Windows.click("Priya Shah")
            Windows.waitFor("Yes, I can swap it.")

            // The attachment icon sits ahead of the message field.
            Windows.clickIconBefore("Message ")
            Windows.click("Library")
            // The system picker answers with the chosen file
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // Answers the picker as the system would, with the file's URI.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            val messages = servers.state().conversations.single().messages
            // Waits on the server's message list, up to 10 seconds, not on the screen.
            Windows.waitUntil("the picture was never sent", 10_000) { messages.size >= 4 }

            val sent = messages.last()
            // The server decrypts the upload, so the bytes match the file only if encryption and
            // upload both round-trip.
            assertArrayEquals(picture.readBytes(), sent.attachments.single().data)
            // The message's status shows it sent.
            Windows.waitFor("Sent ·")
        }
    }
}
