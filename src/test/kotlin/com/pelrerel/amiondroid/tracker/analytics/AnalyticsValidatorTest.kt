/*
 * Builds real tracker payloads and runs them through AnalyticsValidator.verify under Robolectric,
 * with one test that must pass and one that must fail. A tap event gets its ids by chaining a new
 * session view, section and impression. Removing "section_id" from such a payload shows that a
 * required property is enforced.
 */
package com.pelrerel.amiondroid.tracker.analytics

import android.app.Application
import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Instant

/** The payloads the tracker builds, checked against raw/merged_schema before they are sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsValidatorTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun tapEvent(): Event {
        // Each call starts a new SessionTracker chain, so every test builds its own event.
        val impression = SessionTracker().getView().addSection().addImpression()
        return EventsFactory().get(impression, Product.MESSAGES, AnalyticsNames.conversation, Action.PlainAction.Tapped, mapOf("position" to 2))
    }

    /**
     * verify suspends, so runBlocking makes each assertion wait for its verdict.
     */
    private fun verify(json: String) = runBlocking { AnalyticsValidator.verify(json, context) }

    @Test
    fun `the events the app sends pass the schema`() {
        val appInfo = AppInfoDataModel(AppInfoDataModel.Version.General("1.0"), 7, Instant.EPOCH)
        // A null user id is sent here while the failing test passes "user-1", so both forms of
        // validationString reach the validator.
        assertTrue(verify(tapEvent().validationString(null, "anonymous-1")))
        assertTrue(verify(AppLifecycleEvent.AppOpened(appInfo, fromBackground = true).validationString(null, "anonymous-1")))
    }

    @Test
    fun `an event missing a required property fails the schema`() {
        // The payload is built as in the passing case and only the key is removed, so a false
        // result is due to "section_id" alone.
        val json = JSONObject(tapEvent().validationString("user-1", "anonymous-1")).apply { remove("section_id") }
        assertFalse(verify(json.toString()))
    }
}
