/*
 * Holds the settings a WebView screen is built from (address, user agent, injected script, cache
 * mode, JavaScript switch), plus a URL override and an eventHandler that receives the screen's
 * Event values. By default it uses the standard cache mode, has JavaScript on and does not force a
 * reload.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview

import android.net.Uri
import android.webkit.WebSettings
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import org.json.JSONObject

data class GeneralWebViewUiModel(
  val webMessagesUiModel: WebMessagesUiModel? = null,
  val uri: String?,
  val userAgent: String = "",
  val injectedJavaScript: String = "",
  val settingsCacheMode: Int = WebSettings.LOAD_DEFAULT,
  val settingsJavascriptEnabled: Boolean = true,
  val urlOverride: UrlOverride,
  val forceReload: Boolean = false,
  val supportAnalytics: Boolean = false,
  val eventHandler: EventHandler<Event>
) : UiModel {

  /**
   * Pairs a URI test with an action; since equals always returns true, two models differing only
   * in their override still compare equal.
   */
  data class UrlOverride(
    val predicate: (uri: Uri) -> Boolean,
    val sideEffect: (uri: Uri) -> Unit
  ) : UiModel {

    // Every override compares equal to any other object.
    override fun equals(other: Any?): Boolean = true

    override fun hashCode(): Int = predicate.hashCode() + sideEffect.hashCode()

    companion object {
      // Its predicate rejects every URI and its side effect does nothing.
      val EMPTY = UrlOverride(predicate = { false }, sideEffect = {})
    }
  }

  sealed interface Event : UiEvent {
    /**
     * All three fields are nullable, so handlers must allow missing values.
     */
    data class OnWebViewError(
      val uri: Uri?,
      val errorCode: Int?,
      val errorMessage: String?
    ) : Event

    data class OnLoading(val uri: Uri?) : Event
    data object OnLoaded : Event
    data class OnProgressChanged(val newProgress: Int) : Event
    data class HandleAnalytics(val json: JSONObject) : Event
  }
}
