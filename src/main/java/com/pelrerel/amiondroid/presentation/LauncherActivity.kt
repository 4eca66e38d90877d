/*
 * Runs the launcher screen by forwarding its lifecycle callbacks to LauncherViewModel and turning
 * each LauncherUiEvent it emits into a navigation or a snackbar. onStart passes the launch intent
 * and onResume asks for an authentication check. Each navigation event finishes the launcher
 * before starting the next activity, so the launcher leaves the back stack. The snackbar that is
 * shown is kept so that onPause can dismiss it.
 */
package com.pelrerel.amiondroid.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import com.pelrerel.amiondroid.presentation.bases.BaseActivity
import com.pelrerel.amiondroid.presentation.bases.UiEventConsumer
import com.pelrerel.amiondroid.presentation.features.ftue.FtueComposeActivity
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState
import com.pelrerel.amiondroid.presentation.features.login.LoginActivity
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationActivity
import com.pelrerel.amiondroid.presentation.features.pra.PRAActivity
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class LauncherActivity : BaseActivity(), UiEventConsumer<LauncherUiEvent> {

  private val viewModel: LauncherViewModel by viewModel()
  /**
   * Holds the last snackbar shown so onPause can dismiss it; it is not cleared after the snackbar
   * is dismissed.
   */
  private var snackbar: Snackbar? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.launcher_activity)
    consumeUiEvents(this, viewModel)
    // Turns off remote debugging of WebView contents for the whole process.
    WebView.setWebContentsDebuggingEnabled(false)
    viewModel.onCreate()
  }

  override fun onPause() {
    super.onPause()
    snackbar?.dismiss()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back from the settings screen triggers a new authentication
    // check.
    viewModel.checkAuthentication()
  }

  override fun onStart() {
    super.onStart()
    viewModel.processIntent(intent)
  }

  override fun onUiEvent(event: LauncherUiEvent) {
    when (event) {
      is LauncherUiEvent.GoToLogin -> {
        finish()
        startActivity(LoginActivity.getIntent(applicationContext, event.deeplinkUri))
      }
      is LauncherUiEvent.GoToFtue -> {
        finish()
        val intent = Intent(applicationContext, FtueComposeActivity::class.java)
          .apply {
            putExtras(FtueFlowState(event.ftueStep, null, false).bundle)
          }
        startActivity(intent)
      }
      is LauncherUiEvent.GoToNavigation -> {
        finish()
        val intent = Intent(applicationContext, NavigationActivity::class.java)
          .apply {
            putExtra("START_DESTINATION", event.savedDestinationId)
          }
        startActivity(intent)
      }
      is LauncherUiEvent.GoToPRA -> {
        finish()
        startActivity(Intent(applicationContext, PRAActivity::class.java))
      }
      is LauncherUiEvent.ShowSnackbar -> {
        val rootView = findViewById<View>(R.id.launcherRoot)
        Snackbar.make(rootView, event.message, Snackbar.LENGTH_INDEFINITE).apply {
          // The action opens the wireless settings screen; the snackbar is indefinite, so it stays
          // until it is dismissed.
          setAction(event.button) { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
          addCallback(
            object : Snackbar.Callback() {
              override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Only a swipe clears the error and checks authentication again; a dismissal by
                // the action button or by onPause does neither.
                if (event == Snackbar.Callback.DISMISS_EVENT_SWIPE) {
                  viewModel.resetError()
                  viewModel.checkAuthentication()
                }
              }
            }
          )
          show()
          snackbar = this
        }
      }
    }
  }
}
